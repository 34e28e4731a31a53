// Stand-in for the FabSpeedDial library: a floating button that opens the items of its app:fabMenu menu as buttons.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.NavigationMenu;
import com.selbenix.grasshopper.warehouse.R;

public class FabSpeedDial extends LinearLayout {

    public interface MenuListener {

        /**
         * Called each time the dial opens; returning false keeps it closed.
         */
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final NavigationMenu menu;
    private final LinearLayout itemsLayout;
    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        int menuRes = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        menu = new NavigationMenu(context);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        itemsLayout.setGravity(Gravity.END);
        itemsLayout.setVisibility(GONE);
        addView(itemsLayout);

        FloatingActionButton fab = new FloatingActionButton(context);
        // The main button always shows the platform add icon; the library takes its icon from the
        // layout's attributes.
        fab.setImageResource(android.R.drawable.ic_input_add);
        fab.setOnClickListener(v -> {
            if (itemsLayout.getVisibility() == VISIBLE) {
                closeMenu();
            } else {
                openMenu();
            }
        });
        addView(fab);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private void openMenu() {
        if (menuListener != null && !menuListener.onPrepareMenu(menu)) {
            return;
        }
        itemsLayout.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // Each visible item becomes a plain Button showing its title. The library shows a mini
            // floating button with the item's icon and a label instead.
            Button button = new Button(getContext());
            button.setText(item.getTitle());
            button.setOnClickListener(v -> {
                if (menuListener != null) {
                    menuListener.onMenuItemSelected(item);
                }
                closeMenu();
            });
            itemsLayout.addView(button);
        }
        itemsLayout.setVisibility(VISIBLE);
    }

    private void closeMenu() {
        itemsLayout.setVisibility(GONE);
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }
}
