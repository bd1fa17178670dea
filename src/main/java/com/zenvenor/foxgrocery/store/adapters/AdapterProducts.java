/*
 * Shows products as RecyclerView rows, each with an optional category header, the product name and
 * an on/off switch for the product's status. The owner pushes rows with updateData and registers a
 * ProductListInterface. When a shown switch is toggled, the holder looks up the product id at that
 * row's position and reports position, id and new state. The switch restyles itself green or gray
 * on every change, whether or not the owner hears about it.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.product.ProductListRecyclerView;

import java.util.ArrayList;

public class AdapterProducts extends RecyclerView.Adapter<AdapterProducts.ProductHolder> {

    private static final String TAG = "AdapterProducts";
    private ArrayList<ProductListRecyclerView> productListRecyclerViews = new ArrayList<>();
    private int dummySize = 0;
    ProductListInterface productListInterface;

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_product_items, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        if (productListRecyclerViews != null && productListRecyclerViews.size() > position) {
            String productHeader = productListRecyclerViews.get(position).getCategoryName();
            String productName = productListRecyclerViews.get(position).getProductName();
            boolean isActive = productListRecyclerViews.get(position).getProductStatus();

            // Only items carrying a category name show the header above their row; the others hide
            // it with GONE so it takes no space.
            if (productHeader != null) {
                holder.tvProductHeader.setVisibility(View.VISIBLE);
                holder.tvProductHeader.setText(productHeader);
            } else {
                holder.tvProductHeader.setVisibility(View.GONE);
            }
            holder.tvProductName.setText(productName);
            // setChecked fires the switch listener only when the checked state changes, so
            // rebinding a recycled row to a different state also restyles it.
            holder.switchProductStatus.setChecked(isActive);
        }
    }

    @Override
    public int getItemCount() {
        if (productListRecyclerViews != null && productListRecyclerViews.size() > 0) {
            return productListRecyclerViews.size();
        } else
            return dummySize;
    }

    /**
     * Keeps the given list by reference, so the caller's later edits appear on the next rebind,
     * and redraws every row.
     */
    public void updateData(ArrayList<ProductListRecyclerView> productListRecyclerViews) {
        if (productListRecyclerViews.size() == 0) {
            dummySize = 0;
        }
        this.productListRecyclerViews = productListRecyclerViews;

        notifyDataSetChanged();
    }

    public void setProductStatusListener(ProductListInterface productListInterface) {
        this.productListInterface = productListInterface;
    }

    public interface ProductListInterface {
        void changeStatus(int position, int productId, boolean status);

    }

    public class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_header)
        TextView tvProductHeader;
        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.switch_productStatus)
        SwitchCompat switchProductStatus;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // isShown is true only while the switch and all its ancestors are visible and attached
            // to a window, so changes made while the row is detached, such as binding an
            // off-screen recycled row, do not reach the owner.
            switchProductStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
               boolean isShow= buttonView.isShown();
                if (isShow && productListInterface != null){
                    // The layout position indexes productListRecyclerViews directly; toggling the
                    // fifth row sends position 4 with that item's product id.
                    int position = getLayoutPosition();
                    int productId = productListRecyclerViews.get(position).getProductId();
                    productListInterface.changeStatus(position, productId, isChecked);
                }
                Log.d(TAG, "ProductHolder: "+isShow);
                // Runs on every change, reported or not, so the switch's look always follows its
                // checked state.
                changeSwitch(isChecked);
            });
        }

        /**
         * Checked gives the green background and a colorAcceptOnlineToggle track; unchecked gives
         * the gray background and a colorMainBackground track. SRC_IN changes only the track's
         * color, not its shape.
         */
        private void changeSwitch(boolean isEnable) {
            if (isEnable) {
                switchProductStatus.setBackground(switchProductStatus.getResources()
                        .getDrawable(R.drawable.switch_bg_green_fill));
                switchProductStatus.getTrackDrawable().setColorFilter(switchProductStatus.getResources()
                        .getColor(R.color.colorAcceptOnlineToggle), PorterDuff.Mode.SRC_IN);
            } else {
                switchProductStatus.setBackground(switchProductStatus.getResources()
                        .getDrawable(R.drawable.switch_bg_gray_fill));
                switchProductStatus.getTrackDrawable().setColorFilter(switchProductStatus.getResources()
                        .getColor(R.color.colorMainBackground), PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
