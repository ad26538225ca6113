package com.daldalix.ui.session.client.dashboard.alarm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.model.alarm.recovery.Alarm;
import com.daldalix.model.alarm.recovery.AlarmConnection;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.session.client.SessionRecorder;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An alarm that only watches at night: its time frame crosses midnight, so the alarm keeps it as
 * the complement (NOT_EQUAL with the bounds swapped). The alarm screen shows it from 22:00 to
 * 06:00 and hands it back to the alarm in the stored form, with its time condition still on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmTimeFrameTest {

    @Test
    public void aTimeFrameOverMidnightIsShownAndSavedAsTheAlarmKeepsIt() {
        Context context = RuntimeEnvironment.getApplication();
        TimeCondition night = new TimeCondition();
        night.setComparator(TimeCondition.Comparator.NOT_EQUAL);
        night.setStartTime(6 * 3600);
        night.setEndTime(22 * 3600);
        List<Object[]> applied = new ArrayList<>();

        Map<String, Object> answers = new HashMap<>();
        answers.put("hasTimeCondition", Boolean.TRUE);
        answers.put("getTimeCondition", night);
        answers.put("getSensorConditions", new ArrayList<>());
        answers.put("getSensorExecutors", new ArrayList<>());
        answers.put("getRecipients", Collections.singletonList("Admin"));
        for (String stream : new String[]{"getTriggered", "getEnabled", "getEditable", "getRunning", "getChangedState"}) {
            answers.put(stream, Observable.just(Boolean.TRUE));
        }
        answers.put("observeUser", Observable.just("Night watch"));
        answers.put("getState", Observable.just(Alarm.FailureState.NONE));
        answers.put("setEnabled", Completable.complete());
        answers.put("apply", (Function<Object[], Object>) args -> {
            applied.add(args);
            return Completable.complete();
        });
        Alarm alarm = SessionRecorder.answering(Alarm.class, answers);
        AlarmConnection alarms = SessionRecorder.answering(AlarmConnection.class, Collections.singletonMap("findAlarm", alarm));
        BscClient client = SessionRecorder.answering(BscClient.class, Collections.singletonMap("getAlarmConnection", alarms));

        AlarmEditor editor = ContextAlarmEditor.create(context);
        editor.setSession(new SessionRecorder(context, client).session);
        editor.load(URI.create("gfa4://home#alarm"), false);

        assertEquals(View.VISIBLE, editor.getAlwaysOnVisibility());
        assertEquals("22:00", editor.getStartTimeText());
        assertEquals("06:00", editor.getEndTimeText());

        editor.save();
        assertEquals(1, applied.size());
        TimeCondition saved = (TimeCondition) applied.get(0)[1];
        assertEquals(TimeCondition.Comparator.NOT_EQUAL, saved.getComparator());
        assertEquals(6 * 3600, saved.getStartTime());
        assertEquals(22 * 3600, saved.getEndTime());
        assertEquals(Boolean.TRUE, applied.get(0)[2]);
    }
}
