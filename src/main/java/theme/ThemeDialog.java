/*
 * Lets the user pick a light, dark or follow-system theme and reports the choice as an int through
 * a callback. onCreate inflates the binding and maps each radio button to a mode value in options
 * (light 0, dark 1, system -1). It hands the three row views plus cancel and ok to
 * setClickListeners and checks the button for the current theme mode. onClick then moves the check
 * between rows, reports the checked mode on ok, or just dismisses on cancel. onAttachedToWindow
 * sizes the window by orientation.
 */
package theme;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garterix.social.downloader.databinding.SelectThemeDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui2.AndroidUtilsKt;

public final class ThemeDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives 0, 1 or -1 when ok is pressed; cancel does not invoke it.
     */
    public final Function1<Integer, Unit> onThemeSelected;

    /**
     * Set in onCreate; each read in onClick and onCreate throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public SelectThemeDialogBinding binding;

    /**
     * Pairs each mode value with its radio button in the order light, dark, system. It is filled
     * in onCreate and empty before it, and the ok handler picks the first checked entry in this
     * order.
     */
    public final List<Pair<Integer, RadioButton>> options;

    /**
     * The cast drops the wildcard on the parameter type; with erased generics it adds no runtime
     * check.
     */
    public ThemeDialog(Context context, Function1<? super Integer, Unit> onThemeSelected) {
        super(context);
        this.onThemeSelected = (Function1<Integer, Unit>) onThemeSelected;
        this.options = new ArrayList();
    }

    /**
     * Acts as a manual radio group: it checks the option whose id matches the given button and
     * unchecks every other one. A button not in options leaves all of them unchecked, and before
     * onCreate the list is empty, so nothing changes.
     */
    public final void checkOption(RadioButton radioButton) {
        for (Pair<Integer, RadioButton> entry : this.options) {
            RadioButton option = entry.getSecond();
            option.setChecked(option.getId() == radioButton.getId());
        }
    }

    /**
     * Sizes the window each time it is attached, reading orientation and screen width at that
     * moment rather than at construction.
     */
    @Override // android.app.Dialog
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Landscape gets half the screen width; otherwise the dialog takes 80%. For example, a
        // 1080 px portrait width gives 864 px.
        int width = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.5d) : (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8d);
        // Removes the window's default background, so only the inflated layout draws behind its
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Dispatches on the clicked view's id; a null view yields a null id that matches no branch, so
     * nothing happens. Clicking a row view checks its radio button, ok reports and dismisses,
     * cancel only dismisses, and any other id is ignored.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object next;
        Integer clickedId = view == null ? null : Integer.valueOf(view.getId());
        SelectThemeDialogBinding selectThemeDialogBinding = this.binding;
        if (selectThemeDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Row clicks only move the check; nothing is reported until ok is pressed.
        if (clickedId != null && clickedId.intValue() == selectThemeDialogBinding.viewDark.getId()) {
            SelectThemeDialogBinding selectThemeDialogBinding2 = this.binding;
            if (selectThemeDialogBinding2 != null) {
                RadioButton dark = selectThemeDialogBinding2.dark;
                Intrinsics.checkNotNullExpressionValue(dark, "binding.dark");
                checkOption(dark);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        SelectThemeDialogBinding selectThemeDialogBinding3 = this.binding;
        if (selectThemeDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (clickedId != null && clickedId.intValue() == selectThemeDialogBinding3.viewLight.getId()) {
            SelectThemeDialogBinding selectThemeDialogBinding4 = this.binding;
            if (selectThemeDialogBinding4 != null) {
                RadioButton light = selectThemeDialogBinding4.light;
                Intrinsics.checkNotNullExpressionValue(light, "binding.light");
                checkOption(light);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        SelectThemeDialogBinding selectThemeDialogBinding5 = this.binding;
        if (selectThemeDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (clickedId != null && clickedId.intValue() == selectThemeDialogBinding5.viewSystem.getId()) {
            SelectThemeDialogBinding selectThemeDialogBinding6 = this.binding;
            if (selectThemeDialogBinding6 != null) {
                RadioButton system = selectThemeDialogBinding6.system;
                Intrinsics.checkNotNullExpressionValue(system, "binding.system");
                checkOption(system);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        SelectThemeDialogBinding selectThemeDialogBinding7 = this.binding;
        if (selectThemeDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example, if dark is checked, the search below stops at the pair (1, dark) and the
        // callback receives 1.
        if (clickedId != null && clickedId.intValue() == selectThemeDialogBinding7.ok.getId()) {
            Function1<Integer, Unit> callback = this.onThemeSelected;
            // Linear search for the first checked entry; next stays null when none is checked.
            Iterator<Pair<Integer, RadioButton>> it = this.options.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                } else {
                    next = it.next();
                    if (((RadioButton) ((Pair) next).getSecond()).isChecked()) {
                        break;
                    }
                }
            }
            Pair selected = (Pair) next;
            Integer selectedMode;
            // No checked option falls back to -1 (follow system)
            callback.invoke(Integer.valueOf((selected == null || (selectedMode = (Integer) selected.getFirst()) == null) ? -1 : selectedMode));
            // Dismissing only after the callback means an exception thrown by the callback leaves
            // the dialog open.
            dismiss();
            return;
        }
        SelectThemeDialogBinding selectThemeDialogBinding8 = this.binding;
        if (selectThemeDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Closes without invoking onThemeSelected, so row clicks made before it report nothing.
        if (clickedId != null && clickedId.intValue() == selectThemeDialogBinding8.cancel.getId()) {
            dismiss();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SelectThemeDialogBinding selectThemeDialogBindingInflate = SelectThemeDialogBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(selectThemeDialogBindingInflate, "inflate(LayoutInflater.from(context))");
        this.binding = selectThemeDialogBindingInflate;
        setContentView(selectThemeDialogBindingInflate.getRoot());
        // These mode values are the ones onClick reports and the ones getThemeMode is compared
        // with below: light 0, dark 1, system -1.
        List<Pair<Integer, RadioButton>> list = this.options;
        SelectThemeDialogBinding selectThemeDialogBinding = this.binding;
        if (selectThemeDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        list.add(new Pair<>(0, selectThemeDialogBinding.light));
        List<Pair<Integer, RadioButton>> list2 = this.options;
        SelectThemeDialogBinding selectThemeDialogBinding2 = this.binding;
        if (selectThemeDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        list2.add(new Pair<>(1, selectThemeDialogBinding2.dark));
        List<Pair<Integer, RadioButton>> list3 = this.options;
        SelectThemeDialogBinding selectThemeDialogBinding3 = this.binding;
        if (selectThemeDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        list3.add(new Pair<>(-1, selectThemeDialogBinding3.system));
        // The three clickable row views plus cancel and ok; these five ids are the only ones
        // onClick acts on.
        View[] viewArr = new View[5];
        SelectThemeDialogBinding selectThemeDialogBinding4 = this.binding;
        if (selectThemeDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View viewLight = selectThemeDialogBinding4.viewLight;
        Intrinsics.checkNotNullExpressionValue(viewLight, "binding.viewLight");
        viewArr[0] = viewLight;
        SelectThemeDialogBinding selectThemeDialogBinding5 = this.binding;
        if (selectThemeDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View viewDark = selectThemeDialogBinding5.viewDark;
        Intrinsics.checkNotNullExpressionValue(viewDark, "binding.viewDark");
        viewArr[1] = viewDark;
        SelectThemeDialogBinding selectThemeDialogBinding6 = this.binding;
        if (selectThemeDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View viewSystem = selectThemeDialogBinding6.viewSystem;
        Intrinsics.checkNotNullExpressionValue(viewSystem, "binding.viewSystem");
        viewArr[2] = viewSystem;
        SelectThemeDialogBinding selectThemeDialogBinding7 = this.binding;
        if (selectThemeDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView cancel = selectThemeDialogBinding7.cancel;
        Intrinsics.checkNotNullExpressionValue(cancel, "binding.cancel");
        viewArr[3] = cancel;
        SelectThemeDialogBinding selectThemeDialogBinding8 = this.binding;
        if (selectThemeDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView ok = selectThemeDialogBinding8.ok;
        Intrinsics.checkNotNullExpressionValue(ok, "binding.ok");
        viewArr[4] = ok;
        AndroidUtilsKt.setClickListeners(this, viewArr);
        // The current mode decides the initial check: 0 checks light, 1 checks dark, and any other
        // value, -1 included, falls through to system. For example, a mode of 2 would also leave
        // system checked.
        int themeMode = AndroidUtilsKt.getThemeMode();
        if (themeMode == 0) {
            SelectThemeDialogBinding selectThemeDialogBinding9 = this.binding;
            if (selectThemeDialogBinding9 != null) {
                selectThemeDialogBinding9.light.setChecked(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (themeMode == 1) {
            SelectThemeDialogBinding selectThemeDialogBinding10 = this.binding;
            if (selectThemeDialogBinding10 != null) {
                selectThemeDialogBinding10.dark.setChecked(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        SelectThemeDialogBinding selectThemeDialogBinding11 = this.binding;
        if (selectThemeDialogBinding11 != null) {
            selectThemeDialogBinding11.system.setChecked(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
