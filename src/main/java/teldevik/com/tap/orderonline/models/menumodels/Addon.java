package teldevik.com.tap.orderonline.models.menumodels;

import java.util.List;

/**
 * An add-on group of a SKU: its kind (RADIO, OPTIONALRADIO, CHECKBOX or QUANTITY, as in
 * HeaderViewItem.HeaderModel.TYPE), how many may be chosen, and its options.
 */
public class Addon {
    private String title;
    private String type;
    private int max;
    private List<AddonOption> options;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public List<AddonOption> getOptions() {
        return options;
    }

    /**
     * One option of an add-on group.
     */
    public static class AddonOption {
        private int addonId;
        private String name;
        private Double price;
        private String image;

        public int getAddonId() {
            return addonId;
        }

        public String getName() {
            return name;
        }

        public Double getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }
    }
}
