/*
 * Shows the navigation drawer's menu entries, each a title and an icon, in a RecyclerView and
 * forwards taps to the ItemClickListener given to the constructor. setMenus must be called before
 * the list is measured, because getItemCount reads menus directly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.DrawerMenu;

import patientqueue.ItemClickListener;

import java.util.List;

public final class DrawerMenuAdapter extends RecyclerView.Adapter {

    private ItemClickListener listener;
    private List<DrawerMenu> menus;

    public DrawerMenuAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerViewHolder viewHolder = (DrawerViewHolder) holder;
        DrawerMenu menu = menus.get(position);

        viewHolder.title.setText(menu.getMenuTitle());
        // getMenuIcon supplies a drawable resource id, not a bitmap.
        viewHolder.icon.setImageResource(menu.getMenuIcon());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_layout, parent, false);
        return new DrawerMenuAdapter.DrawerViewHolder(layoutView);
    }

    public final void setMenus(List<DrawerMenu> menus) {
        this.menus = menus;
    }

    @Override
    public final int getItemCount() {
        return menus.size();
    }

    public final class DrawerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public ImageView icon;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            // The holder registers itself once when the view is created, so its onClick serves
            // every item later bound to this view.
            itemView.setOnClickListener(this);
            title = itemView.findViewById(R.id.txt_menu_name);
            icon = itemView.findViewById(R.id.img_icon);
        }

        @Override
        public final void onClick(View view) {
            // Uses the position at click time, so the reported index stays correct after items
            // move.
            listener.onItemClick(view, this.getAdapterPosition());
        }
    }
}
