package teldevik.com.tap.orderonline.models.menumodels;

import java.util.List;

import teldevik.com.tap.orderonline.models.OutletModel;

/**
 * The menu of an outlet for one service, with the outlet it is served from.
 */
public class MenuAggregatedDataModel {
    private OutletModel outlet;
    private List<Menu> menu;

    public OutletModel getOutlet() {
        return outlet;
    }

    public List<Menu> getMenu() {
        return menu;
    }
}
