/*
 * Connects the fields of AddressListAdapter.ViewHolder to the views inside one address row, and
 * releases them again. ButterKnife.bind, called from the holder's constructor, finds this class by
 * its name and runs the constructor, which fills every field. unbind later clears them all and may
 * run only once per binding.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type. The item_address layout and these ids must therefore change together.
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tvNameAndPhone'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    target.tvAddressAndZipCode = Utils.findRequiredViewAsType(source, R.id.tv_address_and_zip_code, "field 'tvAddressAndZipCode'", TextView.class);
    target.ivDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_default_address, "field 'ivDefaultAddress'", ImageView.class);
    target.llSetDefault = Utils.findRequiredViewAsType(source, R.id.ll_set_default, "field 'llSetDefault'", LinearLayout.class);
    target.llEditAddress = Utils.findRequiredViewAsType(source, R.id.ll_edit_address, "field 'llEditAddress'", LinearLayout.class);
    target.llDeleteAddress = Utils.findRequiredViewAsType(source, R.id.ll_delete_address, "field 'llDeleteAddress'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_address_ll, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    // The target is taken and nulled before the fields are cleared, so a second unbind sees null
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameAndPhone = null;
    target.tvDefaultAddress = null;
    target.tvAddressAndZipCode = null;
    target.ivDefaultAddress = null;
    target.llSetDefault = null;
    target.llEditAddress = null;
    target.llDeleteAddress = null;
    target.layout = null;
  }
}
