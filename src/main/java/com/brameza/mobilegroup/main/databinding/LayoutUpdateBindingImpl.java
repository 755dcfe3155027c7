/*
 * Connects the update dialog layout to its binding. The constructor finds the six views through
 * the id table, registers itself on the root and marks itself dirty. With no variables and no
 * observed fields, a binding pass only clears that flag, so hasPendingBindings stays true from
 * construction until executeBindings has run once.
 */
package com.brameza.mobilegroup.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brameza.mobilegroup.main.R;

/**
 * Binding for layout_update: slot 0 is the root, slots 1-5 the icon, title, message, close and
 * confirm views; the layout has no variables.
 */
public class LayoutUpdateBindingImpl extends LayoutUpdateBinding {

    /**
     * Maps each view id to its slot in the bindings array; an id that is not found leaves its slot
     * null, and the matching view field is then null too.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_icon, 1);
        sViewsWithIds.put(R.id.update_title, 2);
        sViewsWithIds.put(R.id.update_message, 3);
        sViewsWithIds.put(R.id.update_close, 4);
        sViewsWithIds.put(R.id.update_confirm, 5);
    }

    public LayoutUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the layout tag on the root after mapBindings has read it.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so that it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
