package teldevik.com.tap.orderonline.models.menumodels;

import teldevik.com.tap.orderonline.models.OutletModel;

/**
 * The menu of an outlet for one service, with the outlet it is served from.
 */
public class MenuAggregatedDataModel {
    private OutletModel outlet;

    public OutletModel getOutlet() {
        return outlet;
    }
}
