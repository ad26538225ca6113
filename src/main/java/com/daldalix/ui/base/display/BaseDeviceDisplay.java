/*
 * Base of every device tile shown for an item view model. It holds the tile's display state, such
 * as tint, icon, status text, offers and the busy, warning, enabled, highlight and dim flags.
 * Whenever a visible value changes, it asks the view model to reread all properties through
 * notifyChanged. The static create picks the concrete tile from the type of the view model's
 * target. The constructor resolves the screen, the Android context and the active and inactive
 * colours once. Subclass subscriptions go into one DisposableBag that dispose() ends, and many
 * public methods are aliases that map the names bindings read onto a few core getters.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.BR;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.alvazo.referenceid.IReferenceID;

import com.daldalix.app.R;
import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.alarm.recovery.Alarm;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.DrawableCache;
import com.daldalix.support.ViewUtils;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.client.dashboard.extras.DashboardPseudoDevice;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public abstract class BaseDeviceDisplay<I extends BaseClient,
    VM extends ItemViewModel<I, ? extends ModelScreen>>
  implements Disposable
{
  private static final long           DEFAULT_TIMEOUT_MS = 5000L;

  @Nullable
  private Collection<AOffer<?>>       offers;

  /**
   * These two public fields can be written directly, which skips notifyChanged; setHighlighted and
   * setDimmed update the view as well.
   */
  public boolean                      highlighted = false;
  public boolean                      dimmed = false;
  private boolean                     flagged = false;

  private File                        iconFile;
  private int                         iconRes = 0;
  /**
   * volatile so that a flag written from a subscription callback on one thread is seen by a
   * binding reading it on another.
   */
  private volatile boolean            busy = false;
  private volatile boolean            warning = false;
  private volatile boolean            enabled = true;

  @Nullable
  private VM                          viewModel;
  @Nullable
  private BaseScreen                  screen;
  @Nullable
  private Context                     context;
  private volatile Cancellable                subscription;
  @Nullable
  private volatile String             statusText;

  private int                         activeColor;
  private int                         inactiveColor;
  protected int                       tintColor;
  private DisposableBag               disposables;
  private int                         backgroundColor;

  /**
   * The checks run in order and the first match wins, so a target that fits several types gets the
   * earliest tile. A null model throws NullPointerException before any check runs.
   */
  @SuppressWarnings("unchecked")
  public static <VM extends ItemViewModel<?, ? extends ModelScreen>> BaseDeviceDisplay<?, VM> create(@NonNull VM model) {
    final BaseClient target = Objects.requireNonNull(model).getTarget();
    if (target instanceof HeaterSensorAssignment) {
      return new HeatingTile(model);
    }
    if (target instanceof Device2) {
      return (BaseDeviceDisplay<?, VM>)(BaseDeviceDisplay)DeviceDisplayStrategy.create(CollectionUtils.unwrap(((Device2)target).getDeviceType()), model);
    }
    if (target instanceof ExecutorCollectionModel) {
      return new ActorContainerTile((ItemViewModel) model);
    }
    if (target instanceof GroupDevice) {
      return new BlankTile((ItemViewModel) model);
    }
    if (target instanceof ReactiveTimer) {
      return new TimerTile((ItemViewModel) model);
    }
    if (target instanceof Alarm) {
      return new AlarmTile((ItemViewModel) model);
    }
    if (target instanceof DashboardPseudoDevice) {
      return new StatusFileTile((ItemViewModel) model);
    }
    // A ConnectionEntry only becomes a SceneTile when its observable unwraps to a
    // ConditionCollection; any other entry falls through to the exception.
    if (target instanceof ConnectionEntry) {
      if (CollectionUtils.unwrap(((ConnectionEntry)target).getObservable()) instanceof ConditionCollection) {
        return new SceneTile((ItemViewModel) model);
      }
    }
    // The message names the view model's class, not the target's.
    throw new RuntimeException("Unknown item type: " + model.getClass().getCanonicalName());
  }

  /**
   * Model, session and Android context must all be non-null, or requireNonNull throws. The two
   * colours are resolved before getDefaultColor because the base version returns inactiveColor.
   * Since getDefaultColor can be overridden, a subclass override runs here before that subclass's
   * own fields are assigned.
   */
  BaseDeviceDisplay(@NonNull ItemViewModel model) {
    this.viewModel = (VM)Objects.requireNonNull(model);
    this.screen = Objects.requireNonNull(model.getSession());
    this.context = Objects.requireNonNull(screen.getScreenContext().getAndroidContext());
    this.activeColor = this.resolveColor(R.color.active);
    this.inactiveColor = this.resolveColor(R.color.inactive);
    this.tintColor = getDefaultColor();
    this.disposables = new DisposableBag(model);
  }

  final DisposableBag getDisposables() {
    return this.disposables;
  }

  final void setIconFile(File iconFile) {
    this.iconFile = iconFile;
    this.notifyChanged();
  }

  final I getTarget() {
    return this.viewModel.getTarget();
  }

  void setTintColor(int tintColor) {
    this.tintColor = tintColor;
    this.notifyChanged();
  }

  protected void setActiveColor(int activeColor) {
    this.activeColor = activeColor;
  }

  protected void setInactiveColor(int inactiveColor) {
    this.inactiveColor = inactiveColor;
  }

  void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
    this.notifyChanged();
  }

  void setDimmed(boolean dimmed) {
    this.dimmed = dimmed;
    this.notifyChanged();
  }

  /**
   * mutate() gives this drawable its own state, so the tint does not spread to other uses of the
   * same resource.
   */
  protected Drawable loadDrawable(int res) {
    final Drawable d = ResourcesCompat.getDrawable(getContext().getResources(), res, null).mutate();
    d.setTint(this.tintColor);
    return d;
  }

  /**
   * Unlike notifyChanged, this reaches the view model without a null check.
   */
  final void setBusy(boolean busy) {
    this.busy = busy;
    this.viewModel.notifyPropertyChanged(BR._all);
  }

  public int getBaseColor() {
    return resolveColor(getBaseColorRes());
  }

  void setIconRes(int iconRes) {
    this.iconRes = iconRes;
    this.notifyChanged();
  }

  protected int getBaseColorRes() {
    return R.color.telnevex_blue_dark;
  }

  /**
   * No notify here; callers such as DualStateDisplay call notifyChanged once after all their
   * changes.
   */
  void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  final VM getViewModel() {
    return this.viewModel;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  // Blends between the inactive and the active colour; the fraction is clamped to [0, 1].
  void setFraction(float actualValue) {
    // Example: 1.5 is clamped to 1 and gives the active colour, and -0.2 is clamped to 0 and gives
    // the inactive one.
    final int tintColor = ViewUtils.interpolateColor(inactiveColor, activeColor, Math.max(0f, Math.min(1f, actualValue)));
    setTintColor(tintColor);
  }

  protected int getActiveColor() {
    return this.activeColor;
  }

  final int resolveColor(int colorRes) {
    return this.context.getResources().getColor(colorRes);
  }

  public final boolean isWarning() {
    return this.warning;
  }

  /**
   * Disposing before clearing ends every subscription held so far, then empties the bag for later
   * additions.
   */
  @Override
  public void dispose() {
    this.disposables.dispose();
    this.disposables.clear();
  }

  public Drawable getWarningIcon() {
    return getContext().getDrawable(R.drawable.ic_warning);
  }

  protected int getDefaultColor() {
    return this.inactiveColor;
  }

  public Drawable getIcon() {
    return null;
  }

  /**
   * The tint is read at call time, so after setTintColor the next read returns the icon in the new
   * colour.
   */
  public Drawable getIconDrawable() {
    if (this.iconFile == null)
      return null;

    return DrawableCache.getTintedDrawable(this.iconFile, this.tintColor);
  }

  protected abstract int getBackgroundRes();

  final Context getContext() {
    return this.context;
  }

  final File getIconFile() {
    return this.iconFile;
  }

  /**
   * Returns false for a null id or a null array. Otherwise it compares id with each element's
   * reference id in turn; for example, id X against refs A, X matches on the second element and
   * returns true.
   */
  public boolean hasReferenceId(@Nullable String id, @Nullable IReferenceID... collection) {
    if (id == null || collection == null)
      return false;

    for (final IReferenceID ref : collection) {
      if (id.equals(ref.getReferenceId()))
        return true;
    }

    return false;
  }

  protected int getInactiveColor() {
    return this.inactiveColor;
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }

  public boolean isBusy() {
    return this.busy;
  }

  public int getIconRes() {
    return this.iconRes;
  }

  public int getResolvedColor() {
    return resolveColor(getColorRes());
  }

  public boolean isFlagged() {
    return this.flagged;
  }

  @Nullable
  public String getStatusText() {
    return this.statusText;
  }

  public boolean isUnsafe() {
    return false;
  }

  public String getLabel() {
    return "";
  }

  public String describe() {
    return "";
  }

  protected abstract void onUpdate();

  @Nullable
  public Drawable getBadgeIcon() {
    return null;
  }

  Collection<AOffer<?>> getOffers() {
    return this.offers;
  }

  public String getValueText() {
    return getLabel();
  }

  protected int getColorRes() {
    return getBaseColorRes();
  }

  public int getBadgeRes() {
    return 0;
  }

  /**
   * BR._all tells data binding to reread every bound property, not just one.
   */
  final void notifyChanged() {
    if (this.viewModel != null)
      this.viewModel.notifyPropertyChanged(BR._all);
  }

  void onDisposeCascade(Disposable... subscriptions) {
    this.disposables.addAll(subscriptions);
  }

  /**
   * select, toggle and onClick all route here, so setEnabled(false) stops taps from reaching
   * onUpdate.
   */
  public final void updateIfEnabled() {
    if (this.enabled)
      onUpdate();
  }

  final AppModel getAppModel() {
    return getScreen().getScreenContext().getAppModel();
  }

  void setOffers(Collection<AOffer<?>> offers) {
    this.offers = offers;
    notifyChanged();
  }

  /**
   * The keys are ignored; any map change just rebinds the tile.
   */
  void onMapChanged(Map<String, String> keys) {
    notifyChanged();
  }

  final BaseScreen getScreen() {
    return this.screen;
  }

  void setStatusText(String text) {
    this.statusText = text;
    notifyChanged();
  }

  final void setWarning(boolean warning) {
    this.warning = warning;
    notifyChanged();
  }

  @Override
  public String toString() {
    // The format is simple class name, hash in hex, target, and target URI, with "-" when there is
    // no target.
    return String.format("[%s:%s|%s:%s]", getClass().getSimpleName(), Integer.toHexString(hashCode()), getTarget(), getTarget() == null ? "-" : getTarget().getUri());
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  final void notifyChange() {
    notifyChanged();
  }

  /**
   * The screen of the view model.
   */
  final ModelScreen getSession() {
    return this.viewModel.getSession();
  }

  final I getModel() {
    return getTarget();
  }

  public I getDevice() {
    return getTarget();
  }

  final VM getItemViewModel() {
    return this.viewModel;
  }

  final int getColor(int colorRes) {
    return resolveColor(colorRes);
  }

  /**
   * Shows the current state again.
   */
  public void refresh() {
    notifyChanged();
  }

  /**
   * A tap on the tile.
   */
  public void select() {
    updateIfEnabled();
  }

  public boolean isSelected() {
    return this.highlighted;
  }

  public int getTintColor() {
    return this.tintColor;
  }

  // The tile's colours and images under the names the tile view model reads.
  public int getBadgeCount() {
    return getResolvedColor();
  }

  public int getOverlayColor() {
    return getBaseColor();
  }

  /**
   * Returns the background resource id from getBackgroundRes.
   */
  public int getTextColor() {
    return getBackgroundRes();
  }

  public Drawable getBackground() {
    return getBadgeIcon();
  }

  /**
   * The warning icon appears only while the warning flag is set; otherwise null.
   */
  public Drawable getPlaceholder() {
    return isWarning() ? getWarningIcon() : null;
  }

  public String getLabelText() {
    return getValueText();
  }

  public Drawable getDrawable() {
    return getIconDrawable();
  }

  public int getResourceId() {
    return getIconRes();
  }

  public boolean isAlert() {
    return isWarning();
  }

  public boolean isOnline() {
    return !isUnsafe();
  }

  public String getName() {
    return getLabel();
  }

  void setTileColor(int tintColor) {
    setTintColor(tintColor);
  }

  protected int getOnColor() {
    return this.activeColor;
  }

  protected int getOffColor() {
    return this.inactiveColor;
  }

  /**
   * Tints the tile by how far on it is, from 0 (off) to 1 (fully on).
   */
  void setLevel(float level) {
    setFraction(level);
  }

  void setProgress(float progress) {
    setFraction(progress);
  }

  /**
   * Picks one end of the colour range outright; setFraction blends between the two ends.
   */
  void setActive(boolean active) {
    setTintColor(active ? this.activeColor : this.inactiveColor);
  }

  // Under the names the tiles, their view models and bindings use.

  protected Drawable getDrawable(int res) {
    return loadDrawable(res);
  }

  void setBackground(int color) {
    this.backgroundColor = color;
    notifyChanged();
  }

  public int getBackgroundColor() {
    return this.backgroundColor;
  }

  protected int getBackgroundType() {
    return getInactiveColor();
  }

  public boolean isDisabled() {
    return !isEnabled();
  }

  void setTriggerIndicator(boolean indicate) {
    setWarning(indicate);
  }

  void setStale(boolean stale) {
    setWarning(stale);
  }

  void setActiveState(boolean active) {
    setActive(active);
  }

  void setOverlay(int drawableRes) {
    setIconRes(drawableRes);
  }

  boolean matchesModel(@Nullable String referenceId, @Nullable IReferenceID... models) {
    return hasReferenceId(referenceId, models);
  }

  protected int getForegroundRes() {
    return getBaseColorRes();
  }

  protected int getAccentRes() {
    return getColorRes();
  }

  /**
   * String.valueOf turns a null URI of a present target into the text "null", not null.
   */
  @Nullable
  public String getAddress() {
    return getTarget() == null ? null : String.valueOf(getTarget().getUri());
  }

  @Nullable
  public Drawable getIndicatorDrawable() {
    return isWarning() ? getWarningIcon() : null;
  }

  @Nullable
  public Drawable getStatusIcon() {
    return getIndicatorDrawable();
  }

  public Drawable getIcon2() {
    return getIcon();
  }

  public Drawable getIconOrDefault() {
    return getIconDrawable();
  }

  @Nullable
  Drawable getCustomIcon() {
    return getIconDrawable();
  }

  /**
   * Converts 8 dp to pixels and rounds. For example, density 2.0 gives 16 and density 1.5 gives
   * 12.
   */
  public int getPadding() {
    return Math.round(8 * getContext().getResources().getDisplayMetrics().density);
  }

  /**
   * A tap on the card; tiles that act on a tap differently override it.
   */
  protected void onClick() {
    updateIfEnabled();
  }

  public void onCardClicked() {
    onClick();
  }

  public int getStateColor() {
    return getTintColor();
  }

  public int getImageRes() {
    return getIconRes();
  }

  /** What the device shows (its value or state), as a row or tile subtitles it. */
  @Nullable
  public String getSubtitle() {
    return getValueText();
  }

  /** Whether the card is raised (selected). */
  public boolean getElevation() {
    return isSelected();
  }

  /** Whether a status text is shown. */
  public boolean getStatusColor() {
    return getStatusText() != null;
  }

  /** Whether a badge is shown. */
  public boolean getBadgeColor() {
    // The base getBadgeIcon and getBadgeRes return null and 0, so this is false unless a subclass
    // overrides one of them.
    return getBadgeIcon() != null || getBadgeRes() != 0;
  }

  public Drawable getPlaceholderIcon() {
    return getPlaceholder();
  }

  public boolean isRemovable() {
    // A tile cannot be removed while setBusy(true) is in effect.
    return !isBusy();
  }

  public boolean showStatus() {
    return getStatusText() != null;
  }

  /** The user's switch on the tile: acts as a tap. */
  public void toggle() {
    updateIfEnabled();
  }

  /** Clears what the tile showed of the device: warning, busy mark and status text. */
  public void reset() {
    // busy and warning are set directly so that setStatusText sends the single notify that covers
    // all three changes.
    this.busy = false;
    this.warning = false;
    setStatusText(null);
  }

  /** The tile's sensor is bound: its state shows again. */
  public void markBound() {
    refresh();
  }
}
