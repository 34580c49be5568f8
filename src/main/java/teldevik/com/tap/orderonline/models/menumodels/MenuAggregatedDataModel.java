package teldevik.com.tap.orderonline.models.menumodels;

import java.util.List;

import teldevik.com.tap.orderonline.models.OutletModel;

/**
 * The menu of an outlet for one service, with the outlet it is served from.
 */
public class MenuAggregatedDataModel {
    private OutletModel outlet;
    private List<Menu> menu;
    private List<MenuOffers> offers;
    private OomVegNonVegAndTnc oomVegNonVegAndTnc;

    public OutletModel getOutlet() {
        return outlet;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public List<MenuOffers> getOffers() {
        return offers;
    }

    public OomVegNonVegAndTnc getOomVegNonVegAndTnc() {
        return oomVegNonVegAndTnc;
    }
}
