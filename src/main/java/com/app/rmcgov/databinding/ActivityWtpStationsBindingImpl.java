package com.app.rmcgov.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.rmcgov.R;

/**
 * The binding of layout activity_wtp_stations, as Android's build generates it. The layout binds
 * no variables, so there is nothing to execute.
 */
public class ActivityWtpStationsBindingImpl extends ActivityWtpStationsBinding {
    public ActivityWtpStationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero watched fields, since the layout binds no variables. findViewById gives null for an
        // id that root does not contain.
        super(bindingComponent, root, 0, root.findViewById(R.id.pager), root.findViewById(R.id.tabs));
        // Tags root with this binding, so that DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
