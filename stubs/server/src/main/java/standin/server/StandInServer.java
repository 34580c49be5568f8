// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP server on 127.0.0.1: one {@link Router} for every path, state seeded from the data file.
 * Requests are handled one at a time on one thread, so the state needs no locking.
 */
public class StandInServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Router router;
    private AccountApi account;
    private CartApi cart;
    private OrderApi orders;

    private StandInServer(HttpServer http, ExecutorService executor, State state, Router router) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.router = router;
    }

    /** The users, sessions, OTPs and addresses, for tests to read. */
    public AccountApi account() {
        return account;
    }

    /** The clients' carts, for tests to read. */
    public CartApi cart() {
        return cart;
    }

    /** Each user's orders, for tests to read. */
    public OrderApi orders() {
        return orders;
    }

    /** Starts a server seeded from the data file on the given port (0 = a free port). */
    public static StandInServer start(int port) {
        State state = State.load();
        Router router = new Router();
        new SessionApi(state).register(router);
        LoyaltyApi loyalty = new LoyaltyApi(state);
        loyalty.register(router);
        AccountApi account = new AccountApi(state, loyalty);
        account.register(router);
        new HomeApi(state).register(router);
        new GalleryApi(state).register(router);
        LocationApi location = new LocationApi(state);
        location.register(router);
        new MenuApi(state).register(router);
        CartApi cart = new CartApi(state, account);
        cart.register(router);
        new EventsApi(state).register(router);
        new PayservApi(state).register(router);
        OrderApi orders = new OrderApi(state, account, cart, location, loyalty);
        orders.register(router);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", router);
            ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.start();
            StandInServer server = new StandInServer(http, executor, state, router);
            server.account = account;
            server.cart = cart;
            server.orders = orders;
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Could not start the stand-in server on port " + port, e);
        }
    }

    /** The server's data, which tests may read and change. */
    public State state() {
        return state;
    }

    /** The requests received so far, as "GET /path?query", oldest first. */
    public java.util.List<String> requests() {
        return router.requests;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("Stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
