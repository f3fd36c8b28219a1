package com.fennovia.kanyouxia.ui.adapter.recycleview.entity;

import com.fennovia.kanyouxia.net.api.responsebody.ClassifierListRp;

/**
 * A top-level category in the category list, and whether it is the one shown.
 */
public class MarketKindEntity {
    private ClassifierListRp.DataBean kind;
    private boolean select;

    public ClassifierListRp.DataBean getKind() {
        return kind;
    }

    public void setKind(ClassifierListRp.DataBean kind) {
        this.kind = kind;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
