package com.daldalix.ui.session.client.functions;

import static com.daldalix.ui.session.SessionTestHost.find;
import static com.daldalix.ui.session.SessionTestHost.tap;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rules tab of the functions screen, opened from the session shell: it lists the controller's
 * rules (not the alarm's tagged one); its add button creates a rule at the controller and opens it,
 * where the rule is renamed there, and the delete confirmed on its header removes it there and goes
 * back to the list. A listed rule's icon switches its scene connection off and on at the controller,
 * and its row opens it, where its header offers Rename, a changed comparator of its condition and an
 * empty operator group are saved to the controller; a
 * time condition added there asks on back, and deleting it goes back to the unchanged rule; a group's
 * page adds a time condition by its add menu's entry and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        home.stop();
    }

    private List<ConditionCollection> controllerRules() {
        return home.controller.getHome().getConditionCollections();
    }

    private ConditionCollection controllerRule(String name) {
        return controllerRules().stream().filter(c -> name.equals(c.getName())).findFirst().orElse(null);
    }

    private boolean connectionActive(String id) {
        return home.controller.getHome().getConnections().stream().filter(c -> id.equals(c.getID()))
                .findFirst().map(Connection::isActive).orElse(false);
    }

    @Test
    public void listsCreatesEditsSwitchesAndDeletesRulesAtTheController() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        // the drawer's functions entry, then the rules tab
        session.showFunctions();
        home.idle();
        FunctionsViewPagerFragment functions = find(home.activity.getSupportFragmentManager(), FunctionsViewPagerFragment.class);
        assertNotNull("no functions screen", functions);
        ((ViewPager) functions.getView().findViewById(R.id.vp_viewPager)).setCurrentItem(2);
        home.idle();
        RulesOverviewFragment rules = find(home.activity.getSupportFragmentManager(), RulesOverviewFragment.class);
        assertNotNull("no rules tab", rules);
        assertTrue("the rules tab shows " + texts(rules.getView()), ModelTestSupport.await(() -> {
            home.idle();
            return texts(rules.getView()).contains("Motion in the kitchen") && texts(rules.getView()).contains("Bedroom window open");
        }, 20000));
        // the alarm's tagged condition collection is not a rule
        assertFalse(texts(rules.getView()).contains("Tfa alarm "));

        // the add button creates a rule at the controller and opens it
        int before = controllerRules().size();
        functions.getView().findViewById(R.id.fab_add).performClick();
        String name = home.activity.getString(R.string.rules_field_default_name_hint) + " 1";
        assertTrue("no rule created at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return controllerRule(name) != null;
        }, 20000));
        assertEquals(before + 1, controllerRules().size());
        String id = controllerRule(name).getID();
        RuleDetailsFragment detail = shown(RuleDetailsFragment.class, null);
        assertTrue("the new rule's name is not shown: " + texts(detail.getView()), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(detail.getView()).contains(name);
        }, 20000));
        // its condition tree is listed once
        assertEquals(1, detail.conditionHolder.getChildCount());

        // renamed from its header's Rename
        tap(detail.getView(), home.activity.getString(R.string.btn_rename));
        home.idle();
        View dialog = find(home.activity.getSupportFragmentManager(), RenameDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.et_name_input)).setText("Evening lights");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue("not renamed at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return "Evening lights".equals(controllerRuleById(id).getName());
        }, 20000));

        // the delete confirmed on its header removes it at the controller, and the list is shown again
        detail.getView().findViewById(R.id.btn_delete_device).performClick();
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not deleted at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return controllerRuleById(id) == null && controllerRules().size() == before;
        }, 20000));

        // a rule's icon in the list switches its scene connection off at the controller, and on again
        RulesOverviewFragment list = shown(RulesOverviewFragment.class, RuleDetailsFragment.class);
        assertTrue("the rule is not listed again", ModelTestSupport.await(() -> { home.idle(); return row(list, "Motion in the kitchen") != null; }, 20000));
        row(list, "Motion in the kitchen").findViewById(R.id.iv_item_icon).performClick();
        assertTrue("not switched off at the controller", ModelTestSupport.await(() -> { home.idle(); return !connectionActive("3"); }, 20000));
        assertTrue(connectionActive("6"));
        String inactive = home.activity.getString(R.string.rules_no_activated_scenes_or_messages);
        assertTrue("the row does not show the rule inactive", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(row(list, "Motion in the kitchen")).contains(inactive);
        }, 20000));
        row(list, "Motion in the kitchen").findViewById(R.id.iv_item_icon).performClick();
        assertTrue("not switched on at the controller", ModelTestSupport.await(() -> { home.idle(); return connectionActive("3"); }, 20000));

        // its row opens it; its condition's comparator is changed and saved at the controller
        row(list, "Motion in the kitchen").performClick();
        RuleDetailsFragment kitchen = shown(RuleDetailsFragment.class, null);
        assertEquals(View.GONE, save(kitchen).getVisibility());
        assertTrue("its state reads " + texts(kitchen.getView()), texts(kitchen.getView()).contains("Motion detected"));
        // the reopened rule's header offers Rename too, beside its icon
        assertTrue("no Rename or icon on the reopened rule", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return kitchen.getView().findViewById(R.id.btn_rename).getVisibility() == View.VISIBLE
                    && ((ImageView) kitchen.getView().findViewById(R.id.iv_device_icon)).getDrawable() != null;
        }, 20000));
        ((Spinner) kitchen.getView().findViewById(R.id.s_comparators)).setSelection(1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("the change is not offered to save", View.VISIBLE, save(kitchen).getVisibility());
        tap(kitchen.getView(), "Save");
        assertTrue("the condition is not saved", ModelTestSupport.await(() -> {
            home.idle();
            List<?> conditions = controllerRuleById("11").getConditions();
            return conditions.size() == 1 && ((StateSensorCondition<?>) conditions.get(0)).getComparator() == StateSensorCondition.Comparator.NOT_EQUAL;
        }, 20000));

        // (a row's empty comparator spinner selects nothing, as on a device, not its first entry)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // an operator group left empty: back on the rule, its Save is offered and keeps the group at the controller
        tap(shown(RuleDetailsFragment.class, null).getView(), "Add operator group");
        home.idle();
        ((ViewGroup) find(home.activity.getSupportFragmentManager(), PickConditionOperatorDialogFragment.class).getView()
                .findViewById(R.id.lv_button_container)).getChildAt(0).performClick();
        tap(shown(SubConditionFragment.class, null).getView(), home.activity.getString(R.string.save));
        tap(shown(RuleDetailsFragment.class, SubConditionFragment.class).getView(), "Save");
        assertTrue("the empty group is not saved: " + controllerRuleById("11").getConditions(), ModelTestSupport.await(() -> {
            home.idle();
            return controllerRuleById("11").getConditions().stream().anyMatch(c -> (Object) c instanceof ConditionCollection);
        }, 20000));

        // a time condition added there is new: back asks, and deleting it goes back to the unchanged rule
        tap(kitchen.getView(), "Add time condition");
        shown(TimeConditionDetailsFragment.class, null);
        home.activity.onBackPressed();
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RuleDetailsFragment again = shown(RuleDetailsFragment.class, TimeConditionDetailsFragment.class);
        assertEquals(View.GONE, save(again).getVisibility());

        // a time condition kept by "Edit" on back is saved on its page, and the rule's save keeps it at the controller
        tap(again.getView(), "Add time condition");
        shown(TimeConditionDetailsFragment.class, null);
        home.activity.onBackPressed();
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        home.idle();
        tap(find(home.activity.getSupportFragmentManager(), TimeConditionDetailsFragment.class).getView(), home.activity.getString(R.string.save));
        save(shown(RuleDetailsFragment.class, TimeConditionDetailsFragment.class)).performClick();
        assertTrue("the time condition is not saved: " + controllerRuleById("11").getConditions(), ModelTestSupport.await(() -> {
            home.idle();
            return controllerRuleById("11").getConditions().toString().contains("TimeCondition");
        }, 20000));

        // an operator group's page: its add menu's time entry adds a time condition to the group, its Save goes back
        tap(shown(RuleDetailsFragment.class, null).getView(), "Add operator group");
        home.idle();
        PickConditionOperatorDialogFragment pick = find(home.activity.getSupportFragmentManager(), PickConditionOperatorDialogFragment.class);
        assertNotNull("no operator to pick", pick);
        ViewGroup operators = pick.getView().findViewById(R.id.lv_button_container);
        operators.getChildAt(0).performClick();
        tap(shown(SubConditionFragment.class, null).getView(), "Add time condition");
        tap(shown(TimeConditionDetailsFragment.class, null).getView(), home.activity.getString(R.string.save));
        View group = shown(SubConditionFragment.class, TimeConditionDetailsFragment.class).getView();
        assertTrue("the group's page does not show its time condition: " + texts(group), ModelTestSupport.await(() -> {
            home.idle();
            return texts(group).stream().anyMatch(t -> t.startsWith(home.activity.getString(R.string.rules_label_no_days)));
        }, 20000));
        tap(group, home.activity.getString(R.string.save));
        save(shown(RuleDetailsFragment.class, SubConditionFragment.class)).performClick();
        assertTrue("the group's time condition is not saved: " + controllerRuleById("11").getConditions(), ModelTestSupport.await(() -> {
            home.idle();
            return controllerRuleById("11").getConditions().stream().anyMatch(c -> (Object) c instanceof ConditionOperator);
        }, 20000));
    }

    @Test
    public void aNewRuleIsKeptAtTheControllerWithItsDefaultOperator() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.showFunctions();
        home.idle();
        FunctionsViewPagerFragment functions = find(home.activity.getSupportFragmentManager(), FunctionsViewPagerFragment.class);
        assertNotNull("no functions screen", functions);
        ((ViewPager) functions.getView().findViewById(R.id.vp_viewPager)).setCurrentItem(2);
        home.idle();
        RulesOverviewFragment rules = shown(RulesOverviewFragment.class, null);
        assertTrue("the rules tab shows " + texts(rules.getView()), ModelTestSupport.await(() -> {
            home.idle();
            return texts(rules.getView()).contains("Motion in the kitchen");
        }, 20000));

        // the add button creates an empty rule; its default AND operator reaches the controller too
        functions.getView().findViewById(R.id.fab_add).performClick();
        String name = home.activity.getString(R.string.rules_field_default_name_hint) + " 1";
        boolean kept = ModelTestSupport.await(() -> {
            home.idle();
            ConditionCollection rule = controllerRule(name);
            return rule != null && rule.getConditions().size() == 1
                    && (Object) rule.getConditions().get(0) instanceof ConditionOperator
                    && ((ConditionOperator) (Object) rule.getConditions().get(0)).getComparator() == ConditionOperator.Operator.AND;
        }, 20000);
        assertNotNull("no rule created at the controller", controllerRule(name));
        assertTrue("the new rule's conditions at the controller: " + controllerRule(name).getConditions(), kept);
    }

    /** Waits until a screen of that type is shown and, if one is named, the left one is gone; returns the shown one. */
    private <T> T shown(Class<T> screen, Class<?> left) throws InterruptedException {
        assertTrue(screen.getSimpleName() + " is not shown", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return find(home.activity.getSupportFragmentManager(), screen) != null
                    && (left == null || find(home.activity.getSupportFragmentManager(), left) == null);
        }, 20000));
        return find(home.activity.getSupportFragmentManager(), screen);
    }

    /** The rule screen's save button, the one plain button of its layout. */
    private static View save(RuleDetailsFragment detail) {
        ViewGroup screen = (ViewGroup) detail.getView();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof Button) return screen.getChildAt(i);
        }
        throw new AssertionError("no save button");
    }

    /** The list's row of that rule, or null. */
    private static View row(RulesOverviewFragment list, String name) {
        ViewGroup rows = list.getView().findViewById(R.id.rv_items);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) return rows.getChildAt(i);
        }
        return null;
    }

    private ConditionCollection controllerRuleById(String id) {
        return controllerRules().stream().filter(c -> id.equals(c.getID())).findFirst().orElse(null);
    }
}
