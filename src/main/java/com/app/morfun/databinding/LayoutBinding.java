/*
 * Common base of every layout binding in the app. It ties the binding object to its root view
 * once, at construction. It also answers every data binding callback with "nothing to do", because
 * no layout declares variables or expressions.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * What the bindings of the app's layouts share. The layouts hold no binding expressions or
 * variables, so there is nothing to execute; each binding only finds its views by id.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(DataBindingComponent component, View root) {
        // The 0 is the count of observed fields, so no field listeners are registered and
        // onFieldChange is never called with real changes.
        super(component, root, 0);
        // The "layout/<name>_0" tag has done its work; the root now points to this binding, so
        // DataBindingUtil.getBinding(root) finds it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no expressions there is never a queued rebind to report.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False is the data binding answer for "this layout has no variable with that id", so any
        // setVariable call is ignored.
        return false;
    }
}
