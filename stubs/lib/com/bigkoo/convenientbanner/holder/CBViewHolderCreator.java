// Stand-in for com.bigkoo.convenientbanner: names the page layout and wraps each inflated page in a Holder.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
