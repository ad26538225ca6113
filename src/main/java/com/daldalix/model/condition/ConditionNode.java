package com.daldalix.model.condition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;
import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.support.CollectionUtils;

import logging.util.Log;

import java.util.function.Consumer;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a {@link ACondition}. In case of a {@link ConditionGroup}, this is only the root condition itself. Further
 * child conditions are represented as children in a tree structure.
 *
 * @param <C> the {@link ACondition} type represented by this node.
 * @param <E> the comparator type as given by the bsc-api-connections module.
 */
public abstract class ConditionNode<C extends ACondition, E extends Enum<?>> implements Serializable {
  private final ConditionGroup parent;

  private E comparator;

  private transient Consumer<ConditionNode> listener;
  private boolean changed;

  /**
   * A null comparator is allowed here; groups start without one and take it from the first
   * operator they parse.
   */
  ConditionNode(E comparator, @Nullable ConditionGroup parent) {
    this.parent = parent;
    this.comparator = comparator;
  }

  /**
   * Creates a new {@link ConditionNode} from the given source condition's parameter.
   *
   * @param source the given condition
   * @param parent the parent node
   * @return a new {@link ConditionNode} with data from {@code source}, or {@code null} if {@code source} is null
   *
   * @throws ConditionException in case the given {@code source} cannot be parsed
   */
  @Nullable
  public static ConditionNode create(@Nullable ACondition source, @Nullable ConditionGroup parent)
      throws ConditionException {
    if (source == null) {
      return null;
    }
    if (source instanceof TimeCondition) {
      return new TimeConditionNode((TimeCondition) source, parent);
    } else if (source instanceof StateSensorCondition) {
      return new StateConditionNode((StateSensorCondition) source, parent);
    } else if (source instanceof ValueSensorCondition) {
      return new ValueConditionNode((ValueSensorCondition) source, parent);
    } else if (source instanceof ConditionCollection) {
      return new ConditionGroup((ConditionCollection) source, parent);
    } else {
      // The message is pre-formatted, and the constructor formats it again, so a '%' inside the
      // condition's text can make that second format fail.
      throw new ConditionException(String.format("Unexpected condition: %s", source));
    }
  }

  /**
   * Used to create new root nodes from a given {@link ConditionCollection}.
   *
   * @param source the collection to parse
   * @return a new root node
   *
   * @throws ConditionException in case the {@code source} cannot be parsed
   */
  @NonNull
  public static ConditionGroup ofCollection(@Nullable ConditionCollection source) throws ConditionException {
    return new ConditionGroup(source);
  }

  /**
   * Uses the condition collection held by a given {@link ConnectionEntry} to construct a new root node.
   *
   * @param holder the source data to parse
   * @return a new root node with information from {@code holder}
   *
   * @throws ConditionException in case the collection cannot be parsed
   */
  @NonNull
  public static ConditionGroup fromHolder(@NonNull ConnectionEntry<ConditionCollection> holder)
      throws ConditionException {
    return ConditionNode.ofCollection(CollectionUtils.unwrap(holder.getObservable()));
  }

  /**
   * Does a recursive validation on this node and all of its children.
   *
   * @return {@code true} if the whole tree makes sense, {@code false} else
   */
  public synchronized final boolean validate(BscClient allDataApi) {
    List<ValidationMessage> messages = new LinkedList<>();
    // The result depends only on whether any message was collected; the messages are not returned.
    collectErrors(allDataApi, messages);
    if (messages.isEmpty()) {
      return true;
    }
    for (ValidationMessage message : messages) {
    }
    return false;
  }

  abstract void collectErrors(BscClient allDataApi, List<ValidationMessage> messageBuilder);

  /**
   * Removing a child through the parent also marks the parent and its ancestors as changed.
   */
  public void deleteFromParent() {
    if (parent == null) {
      Log.error("deleteFromParent was called on the top-most condition node that has no parent - ignoring!!");
      return;
    }
    parent.removeChild(this);
  }

  /**
   * Gets the current comparator of this node.
   *
   * @return a {@link E} or {@code null} if this node has no comparator
   */
  public E getComparator() {
    return comparator;
  }

  public ConditionGroup getParent() {
    return parent;
  }

  public boolean isChanged() {
    return changed;
  }

  /**
   * Changes propagate to every ancestor, so the root's flag reflects any change in the tree. A
   * failing listener is logged and does not stop propagation.
   */
  public void notifyChanged() {
    this.changed = true;
    if (listener != null) {
      try {
        listener.accept(this);
      } catch (Exception e) {
        Log.logException(e, "Exception in listener");
      }
    }
    if (parent != null) {
      parent.notifyChanged();
    }
  }

  public void clearChanged() {
    this.changed = false;
  }

  /**
   * The comparator is applied after the subclass builds the condition, so subclasses need not set
   * it themselves.
   */
  public final C buildCondition() {
    C condition = createCondition();
    condition.setComparator(comparator);
    return condition;
  }

  abstract C createCondition();

  public void setComparator(@NonNull E comparator) {
    updateComparator(comparator, true);
  }

  /**
   * Setting an equal comparator is a no-op; needsNotify false lets parsing set values without
   * marking the node changed.
   */
  void updateComparator(@NonNull E comparator, boolean needsNotify) {
    Objects.requireNonNull(comparator);
    if (comparator.equals(this.comparator)) {
      return;
    }
    this.comparator = comparator;
    if (needsNotify) {
      notifyChanged();
    }
  }

  public void setListener(Consumer<ConditionNode> listener) {
    this.listener = listener;
  }

  /**
   * Only this node and, if asked, its ancestors are cleared; children keep their flags.
   */
  public void clearChangedTree(boolean includeParents) {
    this.changed = false;
    if (parent != null && includeParents) {
      parent.clearChangedTree(true);
    }
  }

  /**
   * Pairs a node with a message already formatted when the message is created.
   */
  static class ValidationMessage {
    private final ConditionNode node;
    private final String message;

    ValidationMessage(ConditionNode node, String fmt, Object... args) {
      this.node = node;
      this.message = String.format(fmt, args);
    }

    @Override public String toString() {
      return String.format("%s: %s", node, message);
    }
  }
}
