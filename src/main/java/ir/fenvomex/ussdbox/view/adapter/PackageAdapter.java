/*
 * Fills a RecyclerView with menu rows. Each row inflates item_menu_part1 through data binding, and
 * its holder binds one MenuModel, then styles the row from the model's string fields for subtitle,
 * background, colour, size and icon. An empty field restores the layout default captured when the
 * holder was built, so a recycled row drops the previous item's style. The list passed in is held
 * directly, so getItemCount and binding follow its current contents.
 */
package ir.fenvomex.ussdbox.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.databinding.ItemMenuPart1Binding;
import ir.fenvomex.ussdbox.helper.MenuItemHelper;
import ir.fenvomex.ussdbox.model.MenuModel;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.CustomHolder> {
    Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<MenuModel> menuModels = new ArrayList<>();

    public PackageAdapter(Context context, ArrayList<MenuModel> menuModels) {
        this.context = context;
        this.menuModels = menuModels;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMenuPart1Binding itemMenuPart1Binding;
        // The inflater is taken lazily from the first parent and then reused for every row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        itemMenuPart1Binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_menu_part1, parent, false);
        // Holders get the adapter's context, not the parent's, and use it for resources and
        // MenuItemHelper.
        return new CustomHolder(context, itemMenuPart1Binding);

    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        holder.bind(menuModels.get(position));
    }

    @Override
    public int getItemCount() {
        return menuModels.size();
    }

    static class CustomHolder extends RecyclerView.ViewHolder {
        private final ItemMenuPart1Binding menuPart1Binding;
        private final Context context;
        // The layout's text colour and size, put back when a reused row gets an item without its own.
        private final ColorStateList defaultTextColors;
        private final float defaultTextSize;

        public CustomHolder(Context context, ItemMenuPart1Binding itemMenuPart1Binding) {
            super(itemMenuPart1Binding.getRoot());
            this.menuPart1Binding = itemMenuPart1Binding;
            this.context = context;
            // Read here, right after inflation and before any bind changes the views. The name's
            // colours also serve as the default for the subtitle and the icon.
            this.defaultTextColors = itemMenuPart1Binding.textViewName.getTextColors();
            this.defaultTextSize = itemMenuPart1Binding.textViewName.getTextSize();
        }

        public void bind(MenuModel menuModel) {
            menuPart1Binding.setMenuModel(menuModel);
            MenuItemHelper menuItemHelper = new MenuItemHelper(context);
            menuPart1Binding.setMenuItemHelper(menuItemHelper);
            // An empty string means the layout default. Each field must be non-null, or
            // equalsIgnoreCase throws here.
            if (!menuModel.sub.equalsIgnoreCase("")) {
                menuPart1Binding.textViewSub.setText(menuModel.sub);
                menuPart1Binding.textViewSub.setVisibility(View.VISIBLE);
            } else {
                menuPart1Binding.textViewSub.setVisibility(View.GONE);
            }

            if (!menuModel.bg.equalsIgnoreCase("")) {
                // Color.parseColor takes strings such as "#RRGGBB". Clearing the background on an
                // empty field removes a colour left from an earlier item.
                menuPart1Binding.linearLayoutBackground.setBackgroundColor(Color.parseColor(menuModel.bg));
            } else {
                menuPart1Binding.linearLayoutBackground.setBackground(null);
            }
            if (!menuModel.color.equalsIgnoreCase("")) {
                menuPart1Binding.textViewName.setTextColor(Color.parseColor(menuModel.color));
                menuPart1Binding.textViewSub.setTextColor(Color.parseColor(menuModel.color));
            } else {
                menuPart1Binding.textViewName.setTextColor(defaultTextColors);
                menuPart1Binding.textViewSub.setTextColor(defaultTextColors);
                menuPart1Binding.fontIconView.setTextColor(defaultTextColors);
            }
            if (!menuModel.size.equalsIgnoreCase("")) {
                menuPart1Binding.textViewName.setTextSize(Float.parseFloat(menuModel.size));
                // Sizes go in as sp, and the subtitle is 70 percent of the name, so size "20"
                // gives 20 / 100 * 70 = 14.
                menuPart1Binding.textViewSub.setTextSize((Float.parseFloat(menuModel.size) / 100) * 70);
            } else {
                // getTextSize returned pixels, so the default is restored in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                menuPart1Binding.textViewName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                menuPart1Binding.textViewSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
            // the icon name is looked up as a string resource holding the font glyph
            menuPart1Binding.fontIconView.setVisibility(View.GONE);
            // The icon is hidden first so a recycled row shows no stale icon. If getIdentifier
            // finds no resource it returns 0, getString throws, and the empty catch leaves the
            // icon hidden.
            try {
                if (!menuModel.icon.equalsIgnoreCase("")) {
                    menuPart1Binding.fontIconView.setText(context.getResources().getString(context.getResources().getIdentifier(menuModel.icon, "string", context.getPackageName())));
                    menuPart1Binding.fontIconView.setFontIcon();
                    menuPart1Binding.fontIconView.setVisibility(View.VISIBLE);
                    // With no colour given, the icon keeps the default set in the colour branch
                    // above.
                    if (!menuModel.color.equalsIgnoreCase("")) {
                        menuPart1Binding.fontIconView.setTextColor(Color.parseColor(menuModel.color));
                    }
                }
            } catch (Exception e) {
            }

            // Applies the bound variables at once so the row is complete before it is laid out.
            menuPart1Binding.executePendingBindings();

        }

        public ItemMenuPart1Binding getMenuPart1Binding() {
            return menuPart1Binding;
        }
    }


}
