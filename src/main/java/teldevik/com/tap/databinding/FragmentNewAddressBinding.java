/*
 * Exposes the new-address form's seven text fields and its save and delete buttons, for outside
 * code to fill and read. Because nothing is bound, every binding override does nothing and the
 * binding never reports pending work.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;

/**
 * Binding for fragment_new_address: the address form's fields and buttons. It binds no variable;
 * AddAddressPresenter fills and reads the fields.
 */
public class FragmentNewAddressBinding extends ViewDataBinding {

    public final MaterialEditText addressType, address1, address2, locationName, city, state, zipcode;
    public final CustomFontButton save, delete;

    public FragmentNewAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten tagged views: 0 is the root, which is not kept, then the seven fields at 1 to 7 and
        // the two buttons at 8 and 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, null);
        addressType = (MaterialEditText) bindings[1];
        address1 = (MaterialEditText) bindings[2];
        address2 = (MaterialEditText) bindings[3];
        locationName = (MaterialEditText) bindings[4];
        city = (MaterialEditText) bindings[5];
        state = (MaterialEditText) bindings[6];
        zipcode = (MaterialEditText) bindings[7];
        save = (CustomFontButton) bindings[8];
        delete = (CustomFontButton) bindings[9];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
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
        // Every id is refused, so a layout variable set on this binding is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
