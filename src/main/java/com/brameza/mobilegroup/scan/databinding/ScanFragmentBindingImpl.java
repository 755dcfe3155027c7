/*
 * Binds scan_fragment. The layout has no variables or expressions, so after tagging the root every
 * binding method does nothing, accepts no variable or reports nothing pending.
 */
package com.brameza.mobilegroup.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for scan_fragment: slot 0 is the root; the layout has no variables.
 */
public class ScanFragmentBindingImpl extends ViewDataBinding {

    public ScanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root's tag is cleared and then set to this binding, so the binding can be found from
        // the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No bindings exist, so nothing is ever pending, even right after construction.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
