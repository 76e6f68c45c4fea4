package com.melvelia.nem.ui.common.adapter;

import java.util.List;

public interface DeletableAdapter<T> {

    /**
     * Get total count of deletable items, regardless if it is in edit mode or not
     */
    int getTotalCount();

    /**
     * To set if List view items should have checkbox go be checkable (mainly used for Delete)
     */
    void enableChecking();

    void selectAll();

    void deSelectAll();

    /**
     * AbsCheckableAdapter returns row positions here, as its own list rather than a copy.
     */
    List<T> getCheckedIndexes();

    boolean isInEditMode();
}
