/*
 * Lets the user edit one device parameter, either as typed text or, when the parameter has a
 * maximum, through a seek bar. Typed numbers go through a fixed English format that must consume
 * the whole text. For drive-time parameters of the listed models they are rounded to whole
 * numbers, then stored in parameter.value and saved, while strings are stored as typed. A seek bar
 * position maps to minValue + progress × stepSize, and the reverse mapping truncates to whole
 * steps. hasRange stays false until onParameterSet sees a maxValue, and every range-dependent
 * getter checks it.
 */
package com.daldalix.ui.session.client;

import android.text.InputType;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.Bindable;

import bsc.api.modules.parameter.model.Parameter;

import com.daldalix.model.device.base.Device2;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.InputDialogFragment_;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Arrays;
import java.util.Locale;

@EBean
public class NumberParameterDialog extends ParameterWidget {
    // Models whose drive time is rounded to whole numbers.
    private static String[] driveTimeModels = new String[] {
        "enocean.telnevex.tf.tf61j-230v",
        "enocean.telnevex.fsb61np-230v",
        "enocean.telnevex.fsb14",
        "enocean.telnevex.tf.tf-ta65j",
    };

    /**
     * Only ever set to true, in onParameterSet; once set it stays set for this instance.
     */
    private boolean hasRange = false;
    private boolean autoApply = false;
    private DecimalFormat numberFormat;

    /**
     * The format parses to BigDecimal, so the cast holds for successful parses. Text that is not a
     * number as a whole (such as "12abc", whose start alone the format reads) is refused too.
     */
    private BigDecimal parseNumber(String text) throws ParseException {
        ParsePosition position = new ParsePosition(0);
        BigDecimal number = (BigDecimal) getNumberFormat().parse(text, position);
        if (number == null || position.getIndex() != text.length()) {
            throw new ParseException(text, position.getIndex());
        }
        return number;
    }

    /**
     * Refused input shows an error message whose callback reopens the input dialog through
     * onValueClick, and nothing is saved in that case.
     */
    private void parseAndApply(String text)  {
        BigDecimal value;

        try {
            value = parseNumber(text);

        } catch (ParseException e) {
            showInputError();
            return;
        }

        // Example: 12.6 for a drive-time parameter becomes 13 and is reformatted as "13.0",
        // because the format keeps at least one fraction digit.
        if (isDriveTime()) {
            value = value.setScale(0, RoundingMode.HALF_UP);
            text = getNumberFormat().format(value);
        }

        // Other input is saved as the exact text the user typed, not the parsed number, so "5.50"
        // stays "5.50".
        applyValue(text);
    }

    private void applyValue(String value) {
        parameter.value = value;
        saveParameter();
    }

    private void showInputError() {
        getSession().getScreenContext().getDialogs().showMessage(
            getStringOrEmpty(R.string.device_dialog_header_enter_error_message),
            "value-setting-invalid-input",
            new Runnable() {
                @Override
                public void run() {
                    onValueClick(null);
                }
            });
    }

    @Override
    public void onParameterSet() {
        String maxValue = parameter.maxValue;

        // Precondition: a parameter with a maxValue also needs minValue and stepSize, because the
        // range code parses both of them directly.
        if (parameter.maxValue != null) {
            hasRange = true;
            notifyPropertyChanged(BR.progress);
            notifyPropertyChanged(BR.unitText);
        }
    }

    @Override
    public void onValueClick(View v) {
        // The type is compared with the enum's string form; a parameter of any other type opens no
        // dialog.
        if (parameter.type.equals(Parameter.Type.NUMBER.toString())) {
            DialogFragmentWithResult dialog = InputDialogFragment_.builder()
                    .setCurrentInput(parameter.value)
                    .setHeaderText(getStringOrEmpty(R.string.device_dialog_header_enter_value))
                    .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).build();
            dialog.setResultListener((Consumer<String>) data -> parseAndApply(data));
            getSession().getScreenContext().getNavigator().showDialog(dialog, "set-number-value");

        } else if (parameter.type.equals(Parameter.Type.STRING.toString())) {
            DialogFragmentWithResult dialog = InputDialogFragment_.builder()
                    .setCurrentInput(parameter.value)
                    .setHeaderText(getStringOrEmpty(R.string.device_dialog_header_enter_sequence))
                    .setInputType(InputType.TYPE_CLASS_TEXT).build();
            dialog.setResultListener((Consumer<String>) data -> applyValue(data));
            getSession().getScreenContext().getNavigator().showDialog(dialog, "set-string-value");
        }
    }

    @Override
    @Bindable
    public int getHintVisibility() {
        return hasRange ? View.GONE : View.VISIBLE;
    }

    @Override
    @Bindable
    public void setProgress(int progress) {
        if (!hasRange) return;

        Double minV = Double.parseDouble(parameter.minValue);
        Double stepSize = Double.parseDouble(parameter.stepSize);
        // Example: minValue 10, stepSize 0.5 and progress 5 give 12.5, stored as "12.5".
        Double value = minV + (double)progress * stepSize;

        parameter.value = String.valueOf(value);
        notifyPropertyChanged(BR.valueText);

        if (autoApply)
            saveParameter();
    }

    @Override
    @Bindable
    public int getProgress() {
        if (!hasRange) return 0;

        return stepsFromMin(parameter.value);
    }

    @Override
    @Bindable
    public int getMaxProgress() {
        if (!hasRange) return 0;

        // The maximum is also counted in whole steps from minValue. With max 20, min 10 and step 3
        // this gives 3, so 19 is the highest value the seek bar reaches.
        return stepsFromMin(parameter.maxValue);
    }

    /**
     * The whole steps from minValue to the value. The division truncates, so a value between steps
     * counts the lower step: (12.3 - 10) / 0.5 = 4.6 becomes 4.
     */
    private int stepsFromMin(String value) {
        Double minV = Double.parseDouble(parameter.minValue);
        Double stepSize = Double.parseDouble(parameter.stepSize);
        BigDecimal steps = BigDecimal.valueOf(Double.parseDouble(value)).subtract(BigDecimal.valueOf(minV))
                .divide(BigDecimal.valueOf(stepSize), 0, RoundingMode.DOWN);
        return steps.intValue();
    }

    @Override
    @Bindable
    public int getHelpVisibility() {
        return hasRange ? View.VISIBLE : View.GONE;
    }

    @Override
    @Bindable
    public int getValueVisibility() {
        return hasRange ? View.VISIBLE : View.GONE;
    }

    @Override
    public void stopTracking(SeekBar seekBar) {
        // While autoApply is off, setProgress only updates parameter.value and the shown text, and
        // saving waits until the user releases the seek bar.
        if (!autoApply)
            saveParameter();
    }

    @Override
    public String getValueText() {
        // Reuses the unit text, so the shown value is the rounded value followed by its unit.
        return hasRange ? getUnitText() : "";
    }

    @Override
    @Bindable
    public String getUnitText() {
        Double stepSize = 1.0;

        if (parameter.stepSize != null)
            stepSize = Double.parseDouble(parameter.stepSize);

        Double value = Double.parseDouble(parameter.value);
        // Step sizes below one keep one decimal place and others round to whole numbers. For
        // example, 12.34 shows "12.3" with step 0.5 and "12.0" with step 2.
        Double precision = stepSize < 1.0 ? 10.0 : 1.0;
        Double normalizedValue = Math.round(value * precision) / precision;

        if (parameter.measuringUnit == null)
            return String.format("%s", String.valueOf(normalizedValue));

        else
            return String.format("%s %s", String.valueOf(normalizedValue), parameter.measuringUnit);
    }

    /**
     * Created once and then reused. The English locale makes "." the decimal separator whatever
     * the device locale. With grouping off, "1,000" stops parsing at the comma, so the whole-text
     * check refuses it. BigDecimal parsing keeps the typed digits exact.
     */
    private DecimalFormat getNumberFormat() {
        if (numberFormat == null) {
            numberFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(340);
            numberFormat.setMinimumFractionDigits(1);
            numberFormat.setParseBigDecimal(true);
        }

        return numberFormat;
    }

    private boolean isDriveTime() {
        // Reads the model reference from the device metadata; a parameter counts as drive time
        // only when both its name and its model match.
        Device2 device = getSession().getSessionClient().getDeviceManager().getDeviceByUri(uri);
        String model = device.getMeta("ALVAZO->REFERENCE_ID");

        return "Drive time".equals(parameter.name)
                && Arrays.asList(driveTimeModels).contains(model);
    }
}
