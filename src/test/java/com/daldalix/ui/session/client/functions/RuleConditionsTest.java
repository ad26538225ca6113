package com.daldalix.ui.session.client.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.ConditionNode;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Editing a rule's condition tree: the add buttons of the rule screen put an operator group and a
 * time condition into the tree, hand each new node to the session to edit, and the rule that is
 * saved holds both, joined by the rule's operator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuleConditionsTest {

    /** What the rule screen asked of the session and its navigator, the dialogs it opened. */
    private final List<String> calls = new ArrayList<>();
    private final List<DialogFragment> dialogs = new ArrayList<>();

    private SessionView session(Context context) {
        MainNavigator navigator = (MainNavigator) Proxy.newProxyInstance(MainNavigator.class.getClassLoader(),
                new Class<?>[]{MainNavigator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showDialog")) {
                        dialogs.add((DialogFragment) args[0]);
                    }
                    return null;
                });
        ScreenContext screenContext = new ScreenContext(new AppModel() { }, navigator,
                Robolectric.buildActivity(MainActivity_.class).get());
        // the session's client is connected; it holds no devices
        BscClient client = (BscClient) Proxy.newProxyInstance(BscClient.class.getClassLoader(),
                new Class<?>[]{BscClient.class}, (proxy, method, args) ->
                        method.getName().equals("observeConnected") ? Observable.just(Boolean.TRUE) : null);
        return (SessionView) Proxy.newProxyInstance(SessionView.class.getClassLoader(),
                new Class<?>[]{SessionView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getScreenContext": return screenContext;
                        case "getClient": return client;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default:
                            calls.add(method.getName() + " " + (args == null ? "" : args[0].getClass().getSimpleName()));
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    @Test
    public void anOperatorGroupAndATimeConditionGoIntoTheSavedRule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConditionGroup rule = ConditionNode.ofCollection(new ConditionCollection());
        ConditionsFragment editor = ConditionsFragmentFactory.create(context);
        editor.setSession(session(context));
        editor.setCondition(rule, false);

        editor.onAddOperatorClick(null);
        ((PickConditionOperatorDialogFragment) dialogs.get(0)).forwardResultWithoutDismissing(ConditionOperator.Operator.OR);
        editor.onAddTimeClick(null);

        assertEquals(2, rule.getChildren().size());
        assertTrue(rule.getChildren().get(0) instanceof ConditionGroup);
        assertEquals(ConditionOperator.Operator.OR, ((ConditionGroup) rule.getChildren().get(0)).getComparator());
        assertTrue(rule.getChildren().get(1) instanceof TimeConditionNode);
        // each new node is opened for editing: the group as enabled, the time condition as new
        assertEquals("[setEnabledState ConditionGroup, updateTimeCondition TimeConditionNode]", calls.toString());

        List<? extends ACondition<?>> saved = rule.buildCondition().getConditions();
        assertEquals(3, saved.size());
        assertEquals(ConditionOperator.Operator.AND, ((ConditionOperator) saved.get(1)).getComparator());
        assertTrue(saved.get(2) instanceof bsc.api.modules.connections.model.condition.time.TimeCondition);
    }
}
