/*
 * Holds a labelled list of AdTask entries. The label defaults to empty and the list stays null
 * until setItems is called, while JsonKey gives each field a short key.
 */
package ad.config.tabs;

import java.util.Collection;
import java.util.List;

public final class ItemGroup {

    @JsonKey("r1")
    private String label = "";

    @JsonKey("q1")
    private List<AdTask> items;

    public final List<AdTask> getItems() {
        return items;
    }

    public final void setItems(List<AdTask> items) {
        this.items = items;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Treats a null list and an empty list the same way, so it returns true only when at least one
     * entry is present.
     */
    public final boolean hasItems() {
        Collection<AdTask> items = this.items;
        return !(items == null || items.isEmpty());
    }
}
