package com.daldalix.ui.session.client.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;
import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.core.databinding.IncludeConditionNodeBinding;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.ConditionNode;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.resources.R;
import com.daldalix.support.TimeUtils;
import com.daldalix.ui.base.TimePickerDialogFragment;
import com.daldalix.ui.session.client.SessionRecorder;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Editing a rule's condition tree: the add buttons of the rule screen put an operator group and a
 * time condition into the tree, hand each new node to the session to edit, and the rule that is
 * saved holds both, joined by the rule's operator. The operator picked from the group's label is
 * shown there. A time condition's page keeps the times of day picked on its clock, and a
 * days-and-time condition takes a start before its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuleConditionsTest {

    private SessionRecorder recorder;
    private ConditionGroup rule;
    private ConditionsFragment editor;

    /** A rule's empty condition tree opened in its editor, whose session's client is connected. */
    @Before
    public void openEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BscClient client = SessionRecorder.answering(BscClient.class,
                Collections.singletonMap("observeConnected", Observable.just(Boolean.TRUE)));
        recorder = new SessionRecorder(context, client);
        rule = ConditionNode.ofCollection(new ConditionCollection());
        editor = ConditionsFragmentFactory.create(context);
        editor.setSession(recorder.session);
        editor.setCondition(rule, false);
    }

    @Test
    public void anOperatorGroupAndATimeConditionGoIntoTheSavedRule() throws Exception {
        editor.onAddOperatorClick(null);
        ((PickConditionOperatorDialogFragment) recorder.dialogs.get(0)).forwardResultWithoutDismissing(ConditionOperator.Operator.OR);
        editor.onAddTimeClick(null);

        assertEquals(2, rule.getChildren().size());
        assertEquals(ConditionOperator.Operator.OR, ((ConditionGroup) rule.getChildren().get(0)).getComparator());
        assertTrue(rule.getChildren().get(1) instanceof TimeConditionNode);
        // each new node is opened for editing, both as new
        assertEquals("[showSubConditions ConditionGroup, showTimeConditionDetails TimeConditionNode]", recorder.calls.toString());

        List<? extends ACondition<?>> saved = rule.buildCondition().getConditions();
        assertEquals(3, saved.size());
        assertEquals(ConditionOperator.Operator.AND, ((ConditionOperator) saved.get(1)).getComparator());
        assertTrue(saved.get(2) instanceof TimeCondition);
    }

    @Test
    public void theOperatorPickedFromTheLabelIsShownThere() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IncludeConditionNodeBinding node = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_condition_node, null, false);
        node.setModel(editor);
        node.executePendingBindings();
        assertEquals("AND", node.tvLabel.getText().toString());

        node.tvLabel.performClick();
        ((PickConditionOperatorDialogFragment) recorder.dialogs.get(0)).forwardResultWithoutDismissing(ConditionOperator.Operator.OR);
        node.executePendingBindings();
        assertEquals("OR", node.tvLabel.getText().toString());
    }

    @Test
    public void aTimeConditionKeepsTheTimesPickedOnItsPage() throws Exception {
        TimeConditionViewModel page = pickTimes(newTimeCondition(TimeCondition.TYPE.TIME), TimeUtils.toSeconds(7, 30), TimeUtils.toSeconds(22, 15));
        assertEquals("07:30", page.getStartTimeText().toString());
        assertEquals("22:15", page.getEndTimeText().toString());
    }

    @Test
    public void aDaysAndTimeConditionTakesAStartBeforeItsEnd() throws Exception {
        TimeConditionNode node = newTimeCondition(TimeCondition.TYPE.DAYS_TIME);
        TimeConditionViewModel page = pickTimes(node, TimeUtils.toSeconds(0, 0), TimeUtils.toSeconds(23, 59));
        assertEquals("00:00", page.getStartTimeText().toString());
        assertEquals("23:59", page.getEndTimeText().toString());
        assertTrue(node.getStartTime() < node.getEndTime());
    }

    /** A new time condition of the type in the rule, starting and ending now, as the rule's add button makes it. */
    private TimeConditionNode newTimeCondition(TimeCondition.TYPE type) {
        long now = System.currentTimeMillis();
        return new TimeConditionNode(TimeCondition.Comparator.EQUAL, type, now, now, 0, rule);
    }

    /** The condition's page, its start and then its end picked on their clocks (seconds of the day). */
    private TimeConditionViewModel pickTimes(TimeConditionNode node, int start, int end) {
        TimeConditionViewModel page = ContextBoundTimeConditionViewModel.create(RuntimeEnvironment.getApplication());
        page.setSession(recorder.session);
        page.setCondition(node);
        page.onStartTimeClick(null);
        ((TimePickerDialogFragment) recorder.dialogs.get(0)).forwardResultWithoutDismissing(start);
        page.onEndTimeClick(null);
        ((TimePickerDialogFragment) recorder.dialogs.get(1)).forwardResultWithoutDismissing(end);
        return page;
    }
}
