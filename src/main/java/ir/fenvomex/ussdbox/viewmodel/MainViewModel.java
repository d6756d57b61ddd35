/*
 * Builds the main screen from texts cached in shared preferences and from menu rows read through
 * DatabaseHelper. The constructor stores its collaborators and calls start. start fills the header
 * texts, shows the info dialog on a first run, then builds the three menu sections. Part 1 rows go
 * into a static LiveData, which the recyclerPart1 binding adapter renders as a carousel. Part 2
 * and Part 3 rows are inflated into views and appended to linear layouts. A row whose name has
 * child rows opens a PowerMenu of those children, and any other row is passed to
 * MenuItemHelper.onClick.
 */
package ir.fenvomex.ussdbox.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.databinding.ActivityMainBinding;
import ir.fenvomex.ussdbox.databinding.ViewDialogInfoBinding;
import ir.fenvomex.ussdbox.helper.DatabaseHelper;
import ir.fenvomex.ussdbox.helper.DateHelper;
import ir.fenvomex.ussdbox.helper.MenuItemHelper;
import ir.fenvomex.ussdbox.helper.UtilityHelper;
import ir.fenvomex.ussdbox.model.MenuModel;
import ir.fenvomex.ussdbox.view.activity.MainActivity;
import ir.fenvomex.ussdbox.view.adapter.PackageAdapter;
import ir.fenvomex.ussdbox.view.customView.FontIconView;

import java.util.ArrayList;
import java.util.Date;

public class MainViewModel extends BaseObservable {

    MainActivity mainActivity;
    UtilityHelper utilityHelper;

    Context context;

    ActivityMainBinding activityMainBinding;
    /**
     * Static, so one value is shared by every instance: setMnuPart1 writes it, and recyclerPart1
     * observes whatever LiveData a layout binds to it.
     */
    public static MutableLiveData<ArrayList<MenuModel>> mutableLiveDataPart1 = new MutableLiveData<>();

    MenuItemHelper menuItemHelper;

    /**
     * Holds the most recently built popup; each click on a row that has children replaces it with
     * a fresh menu.
     */
    public static PowerMenu powerMenu;

    /**
     * start runs here, so all three sections are built as soon as the object exists, and the
     * binding's views must already be inflated.
     */
    public MainViewModel(ActivityMainBinding activityMainBinding, MainActivity mainActivity, Context context) {
        this.context = context;
        this.mainActivity = mainActivity;
        this.activityMainBinding = activityMainBinding;
        utilityHelper = new UtilityHelper(context);
        menuItemHelper = new MenuItemHelper(context);
        start();
    }

    public void start() {
        activityMainBinding.textViewDate.setText(DateHelper.getCurrentShamsiDate(new Date()));

        activityMainBinding.textViewTitle.setText(utilityHelper.getSharedPreferences("pageText1"));
        activityMainBinding.textViewDescription.setText(utilityHelper.getSharedPreferences("pageText2"));

        activityMainBinding.textViewPage3.setText(utilityHelper.getSharedPreferences("pageText3"));

        activityMainBinding.textViewPage4.setText(utilityHelper.getSharedPreferences("pageText4"));
        // Any stored value other than "true", including the empty string of a first run, shows the
        // dialog and then records "true", so later starts skip it.
        if(!utilityHelper.getSharedPreferences("showDialogInfo").equalsIgnoreCase("true")) {
            showDialogInfo();
            utilityHelper.setSharedPreferences("showDialogInfo","true");
        }

        activityMainBinding.textViewVersion.setText("Version " + utilityHelper.getSharedPreferences("version"));

        // addView appends, so every call to start adds another set of rows to the Part 2 and Part
        // 3 layouts.
        setMnuPart1();
        setMnuPart2();
        setMnuPart3();
    }

    public void setMnuPart1() {
        // An empty result leaves the LiveData untouched, so observers keep whatever list it
        // already held and no new adapter is built.
        ArrayList<MenuModel> data = new DatabaseHelper(context).getMenus("Part 1");
        if (data.size() > 0) {
            mutableLiveDataPart1.setValue(data);
        }

    }

    /**
     * Each row stored under "Part 2" becomes one inflated view; any style field left as an empty
     * string keeps the layout's default.
     */
    public void setMnuPart2() {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        ArrayList<MenuModel> menuModels = databaseHelper.getMenus("Part 2");

        for (MenuModel item : menuModels) {
            // The view is inflated without a parent, so its layout params are set by hand before
            // addView.
            View view = mainActivity.getLayoutInflater().inflate(R.layout.item_menu_part2, null);

            TextView textViewName = view.findViewById(R.id.textViewName);
            TextView textViewSub = view.findViewById(R.id.textViewSub);
            // textViewSub keeps the visibility set in its layout unless a subtitle is given.
            if (!item.sub.equalsIgnoreCase("")) {
                textViewSub.setText(item.sub);
                textViewSub.setVisibility(View.VISIBLE);
            }

            LinearLayout linearLayout = view.findViewById(R.id.linearLayoutBackground);

            if (!item.bg.equalsIgnoreCase("")) {
                // No try surrounds Color.parseColor here, so bg must be a colour string it
                // accepts, such as "#FF0000", or the exception leaves this method.
                linearLayout.setBackgroundColor(Color.parseColor(item.bg));
            }

            if (!item.color.equalsIgnoreCase("")) {
                textViewName.setTextColor(Color.parseColor(item.color));
                textViewSub.setTextColor(Color.parseColor(item.color));
            }

            if (!item.size.equalsIgnoreCase("")) {
                textViewName.setTextSize(Float.parseFloat(item.size));
                // The subtitle is sized at 70% of the title: a size of "20" gives 20 / 100 * 70 =
                // 14.
                textViewSub.setTextSize((Float.parseFloat(item.size) / 100) * 70);
            }

            try {

                FontIconView fontIconView = view.findViewById(R.id.fontIconView);
                if (!item.icon.equalsIgnoreCase("")) {
                    try {
                        // getIdentifier resolves the icon field as the name of a string resource
                        // in this package. An unknown name yields 0, getString then throws, and
                        // the inner catch drops the exception.
                        fontIconView.setText(context.getResources().getString(context.getResources().getIdentifier(item.icon, "string", context.getPackageName())));
                        fontIconView.setFontIcon();
                        fontIconView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }

                    // Unlike Part 3, this section makes the icon view visible even when the
                    // resource lookup failed.
                    fontIconView.setVisibility(View.VISIBLE);
                    if (!item.color.equalsIgnoreCase("")) {
                        fontIconView.setTextColor(Color.parseColor(item.color));
                    }
                }

            } catch (Exception e) {
            }
            final ArrayList<MenuModel> menuModelTemp;
            textViewName.setText(item.name);
            // Looks up rows stored with this row's name as their parent. A non-empty result turns
            // the row into a submenu trigger instead of a direct action.
            menuModelTemp = databaseHelper.getMenus(item.name);

            if (menuModelTemp.size() > 0) {
                final ImageView imageViewMenu = view.findViewById(R.id.imageViewMenu);
                imageViewMenu.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is rebuilt on each click from the list captured when the
                        // section was built, so later database changes only appear after the
                        // section is built again.
                        powerMenu = getPowerMenu(menuModelTemp);
                        powerMenu.showAtCenter(imageViewMenu);
                    }
                });

            } else {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuItemHelper.onClick(item);
                    }
                });
            }


            // Weight 1 with MATCH_PARENT makes every row share the container's space equally.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            activityMainBinding.linearLayoutPart2.addView(view);
        }
    }

    public void setMnuPart3() {

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        ArrayList<MenuModel> menuModels = databaseHelper.getMenus("Part 3");

        // Iterates from the last row to the first, so rows A, B, C returned by getMenus end up in
        // linearLayoutPart3 as C, B, A.
        for (int i = menuModels.size() - 1; i > -1; i--) {
            final MenuModel item = menuModels.get(i);
            View view = mainActivity.getLayoutInflater().inflate(R.layout.item_menu_part3, null);

            LinearLayout linearLayout = view.findViewById(R.id.linearLayoutBackground);
            if (!item.bg.equalsIgnoreCase("")) {
                linearLayout.setBackgroundColor(Color.parseColor(item.bg));
            }
            TextView textViewName = view.findViewById(R.id.textViewName);
            TextView textViewSub = view.findViewById(R.id.textViewSub);
            textViewName.setText(item.name);


            if (!item.color.equalsIgnoreCase("")) {
                textViewName.setTextColor(Color.parseColor(item.color));
                textViewSub.setTextColor(Color.parseColor(item.color));
            }

            if (!item.sub.equalsIgnoreCase("")) {
                textViewSub.setText(item.sub);
                textViewSub.setVisibility(View.VISIBLE);
            }

            if (!item.size.equalsIgnoreCase("")) {
                textViewName.setTextSize(Float.parseFloat(item.size));
                textViewSub.setTextSize((Float.parseFloat(item.size) / 100) * 70);
            }

            try {
                FontIconView fontIconView = view.findViewById(R.id.fontIconView);
                if (!item.icon.equalsIgnoreCase("")) {
                    try {
                        fontIconView.setText(context.getResources().getString(context.getResources().getIdentifier(item.icon, "string", context.getPackageName())));
                        fontIconView.setFontIcon();
                        // In this section the icon view becomes visible only when the resource
                        // lookup succeeds; the colour below is applied either way.
                        fontIconView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }

                    if (!item.color.equalsIgnoreCase("")) {
                        fontIconView.setTextColor(Color.parseColor(item.color));
                    }
                }
            } catch (Exception e) {
            }

            final ArrayList<MenuModel> menuModelTemp = databaseHelper.getMenus(item.name);
            if (menuModelTemp.size() > 0) {
                final ImageView imageViewMenu = view.findViewById(R.id.imageViewMenu);
                imageViewMenu.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        powerMenu = getPowerMenu(menuModelTemp);
                        powerMenu.showAtCenter(imageViewMenu);
                    }
                });
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuItemHelper.onClick(item);
                    }
                });
            }
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            activityMainBinding.linearLayoutPart3.addView(view);
        }

    }


    /**
     * Items are added in the same order as menuModels, so a click position indexes straight back
     * into the list: position 1 runs menuItemHelper.onClick on menuModels.get(1).
     */
    public PowerMenu getPowerMenu(final ArrayList<MenuModel> menuModels) {

        ArrayList<PowerMenuItem> powerMenuItems = new ArrayList<>();
        for (MenuModel item : menuModels) {
            powerMenuItems.add(new PowerMenuItem(item.name, false));
        }

        Typeface typeface = ResourcesCompat.getFont(context, R.font.vazir);
        final PowerMenu powerMenu = new PowerMenu.Builder(context)
                .addItemList(powerMenuItems)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setTextTypeface(typeface)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextGravity(Gravity.CENTER)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .build();
        // Auto-dismiss and the explicit dismiss in the listener both close the popup after a pick.
        powerMenu.setAutoDismiss(true);
        powerMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                menuItemHelper.onClick(menuModels.get(position));
                powerMenu.dismiss();
            }
        });


        return powerMenu;
    }

    /**
     * Runs when a layout binds app:setData on a RecyclerView. The view's context is cast to
     * LifecycleOwner without a check, so it must be one, and the observer lives as long as that
     * owner. Each new list gets a fresh adapter and a horizontal carousel layout manager that
     * shows at most three items, with zoom around the centre.
     */
    @BindingAdapter({"app:setData"})
    public static void recyclerPart1(final RecyclerView recyclerView, MutableLiveData<ArrayList<MenuModel>> data) {
        final UtilityHelper utilityHelper = new UtilityHelper(recyclerView.getContext());

        data.observe((LifecycleOwner) recyclerView.getContext(), new Observer<ArrayList<MenuModel>>() {
            @Override
            public void onChanged(ArrayList<MenuModel> data) {
                PackageAdapter packageAdapter = new PackageAdapter(recyclerView.getContext(), data);

                final CarouselLayoutManager layoutManager
                        = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
                layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
                layoutManager.setMaxVisibleItems(3);

                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(packageAdapter);
                // Each scroll-state change stores the index of the centred item as a string,
                // writing only when it differs from the stored value.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                        int position = layoutManager.getCenterItemPosition();

                        if (!utilityHelper.getSharedPreferences("recyclerViewPosition").equalsIgnoreCase("" + position)) {
                            utilityHelper.setSharedPreferences("recyclerViewPosition", "" + position);
                        }

                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });

                // Restores the last centred item after a list arrives: a stored "4" scrolls to
                // position 4. An empty value skips the scroll, and a value that Integer.parseInt
                // rejects is swallowed by the catch.
                try {
                    if (!utilityHelper.getSharedPreferences("recyclerViewPosition").equalsIgnoreCase("")) {
                        recyclerView.smoothScrollToPosition(Integer.parseInt(utilityHelper.getSharedPreferences("recyclerViewPosition")));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fills the dialog's title and body from the stored help texts in the vazir font and shows it
     * at once; the close label only dismisses the dialog.
     */
    public void showDialogInfo() {
        final ViewDialogInfoBinding viewDialogInfoBinding = DataBindingUtil.inflate(mainActivity.getLayoutInflater(), R.layout.view_dialog_info, null, true);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.vazir);
        viewDialogInfoBinding.justifiedTextViewTitle.setTypeface(typeface);
        viewDialogInfoBinding.justifiedTextViewTitle.setText(utilityHelper.getSharedPreferences("helpTitle"));
        viewDialogInfoBinding.justifiedTextViewText.setTypeface(typeface);
        viewDialogInfoBinding.justifiedTextViewText.setText(utilityHelper.getSharedPreferences("helpText"),true);

        viewDialogInfoBinding.textViewClose.setTypeface(typeface);

        final AlertDialog alertDialogInfo = new AlertDialog.Builder(context).setView(viewDialogInfoBinding.getRoot()).show();
        viewDialogInfoBinding.textViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogInfo.dismiss();
            }
        });
    }
}
