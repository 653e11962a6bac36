/*
 * Stand-in for the data binding runtime's ViewDataBinding, which no registry here serves: the
 * base of the hand-written binding classes, holding their root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
