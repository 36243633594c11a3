/*
 * Shows a list of shipping addresses in a RecyclerView, one item_address row per AddressBean.
 * onBindViewHolder fills the row text, marks the default address, and wires four click areas to
 * the HandleAddressListener given through setListener, passing the row's position. The adapter
 * holds the very list it was constructed with. Callers therefore change that list and notify the
 * adapter to update the rows.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.AddressBean;

import java.util.List;

/**
 * 收货地址适配器
 *
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    /**
     * Must be set before any row is tapped, because every click handler calls it without checking
     * for null.
     */
    private HandleAddressListener listener;

    /**
     * Callbacks for the row actions; each one receives the position that the row had when it was
     * last bound.
     */
    public interface HandleAddressListener {
        void onSetDefault(int position);

        void onEdit(int position);

        void onDelete(int position);

        void onItemClick(int position);
    }

    public void setListener(HandleAddressListener listener) {
        this.listener = listener;
    }

    private List<AddressBean> addressBeans;

    public AddressListAdapter(List<AddressBean> addressBeans) {
        this.addressBeans = addressBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        AddressBean addressBean = addressBeans.get(position);
        holder.tvNameAndPhone.setText(addressBean.name + "    " + addressBean.phoneNum);
        // Any non-zero isDefault counts as the default address and gets a red label and the
        // ic_done icon, while zero gets a grey label and ic_circle. Both branches set both views,
        // so a recycled row never keeps the previous address's marking.
        if (addressBean.isDefault != 0) {
            holder.tvDefaultAddress.setTextColor(Color.RED);
            holder.ivDefaultAddress.setImageResource(R.mipmap.ic_done);
        } else {
            holder.tvDefaultAddress.setTextColor(Color.GRAY);
            holder.ivDefaultAddress.setImageResource(R.mipmap.ic_circle);
        }
        // The address and zip code are joined by three spaces, just as the name and phone above
        // are joined by four.
        holder.tvAddressAndZipCode.setText(addressBean.addressText + "   " + addressBean.zipCode);
        // Each handler reports the position captured at bind time, so after items are inserted or
        // removed the rows must be rebound for the reported indices to match the list.
        holder.llSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefault(position);
            }
        });
        holder.llEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position);
            }
        });
        holder.llDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows.
        return addressBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_and_phone)
        TextView tvNameAndPhone;
        @BindView(R.id.tv_default_address)
        TextView tvDefaultAddress;
        @BindView(R.id.tv_address_and_zip_code)
        TextView tvAddressAndZipCode;
        @BindView(R.id.iv_default_address)
        ImageView ivDefaultAddress;
        @BindView(R.id.ll_set_default)
        LinearLayout llSetDefault;
        @BindView(R.id.ll_edit_address)
        LinearLayout llEditAddress;
        @BindView(R.id.ll_delete_address)
        LinearLayout llDeleteAddress;
        @BindView(R.id.item_address_ll)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields below from itemView through
            // AddressListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
