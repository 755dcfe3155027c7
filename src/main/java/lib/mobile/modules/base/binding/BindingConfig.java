package lib.mobile.modules.base.binding;

import android.util.SparseArray;

/**
 * What a screen binds: its layout, the variable id its view model goes to, and extra variables.
 */
public class BindingConfig {
    public final int layout;
    public final int vmVariableId;
    public final Object viewModel;
    public final SparseArray<Object> bindingParams = new SparseArray<>();

    public BindingConfig(int layout, int vmVariableId, Object viewModel) {
        this.layout = layout;
        this.vmVariableId = vmVariableId;
        this.viewModel = viewModel;
    }

    public BindingConfig addBindingParam(int variableId, Object value) {
        bindingParams.put(variableId, value);
        return this;
    }
}
