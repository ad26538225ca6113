package com.daldalix.model.condition;

import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;

import com.daldalix.model.client.api.BscClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Represents a {@link ConditionCollection}: its conditions are the children of this node, and the single operator
 * joining them is kept in {@link ConditionGroup#getComparator()}.
 */
public class ConditionGroup extends ConditionNode<ConditionCollection, ConditionOperator.Operator> {
  private final ConditionCollection collection;
  private final List<ConditionNode> children;

  /**
   * Builds a nested group from existing nodes; the parent must not be null and no source
   * collection is kept, so createCondition copies no ID, name or metadata.
   */
  public ConditionGroup(ConditionGroup parent, ConditionOperator.Operator comparator,
                        ConditionNode... children) {
    super(comparator, Objects.requireNonNull(parent));
    this.collection = null;
    this.children = new ArrayList<>(children.length);
    this.children.addAll(Arrays.asList(children));
  }

  ConditionGroup(ConditionCollection source, ConditionGroup parent) throws ConditionException {
    // The comparator stays null until parseConditions picks one up from the first operator or
    // defaults it to AND.
    super(null, Objects.requireNonNull(parent));
    this.collection = Objects.requireNonNull(source);
    this.children = new LinkedList<>();
    parseConditions(source.getConditions());
  }

  /**
   * Root constructor: with no parent, deleteFromParent on this node only logs an error.
   */
  ConditionGroup(ConditionCollection source) throws ConditionException {
    super(null, null);
    this.collection = Objects.requireNonNull(source);
    this.children = new LinkedList<>();
    parseConditions(collection.getConditions());
  }

  /**
   * Reads in a list of conditions and their interconnecting operators. Conditions and operators alternate, starting
   * with a condition; every condition becomes a child node and all operators must be the same, as that operator
   * becomes the comparator of this node. An empty list results in the operator AND, a list consisting of a single
   * operator results in an empty group with that operator.
   *
   * @param conditions the list of conditions
   * @throws ConditionException in case the list does not have the form described above
   */
  @SuppressWarnings("unchecked")
  private void parseConditions(List<ACondition<Enum<?>>> conditions) throws ConditionException {
    if (conditions.isEmpty()) {
      // This goes through setComparator and so calls notifyChanged, unlike the other defaults set
      // while parsing.
      setComparator(ConditionOperator.Operator.AND);
      return;
    }
    boolean first = true;
    if ((ACondition) conditions.get(0) instanceof ConditionOperator) {
      parseOperator(conditions, 0);
      if (conditions.size() != 1) {
        throw new ConditionException("Condition collection may only start with an operator if there is no other "
                                     + "condition in the list, but the given collection has %d elements!",
            conditions.size());
      }
      return;
    } else {
      addChildCondition(conditions, 0);
    }
    // A single condition has no operator to read, so AND is set without marking the node changed.
    if (conditions.size() < 2) {
      // there are no further actual conditions; so the operator is irrelevant. We just set it to and
      updateComparator(ConditionOperator.Operator.AND, false);
      return;
    }
    // After the first condition, odd positions must be operators and even positions conditions; a
    // trailing operator is accepted and adds no child.
    for (int i = 1; i < conditions.size(); i++) {
      if (first) {
        parseOperator(conditions, i);
        first = false;
      } else {
        first = true;
        addChildCondition(conditions, i);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private void addChildCondition(List<ACondition<Enum<?>>> conditions, int listPosition) throws ConditionException {
    ACondition current = conditions.get(listPosition);
    if (current instanceof ConditionOperator) {
      throw new ConditionException("Didn't expect operator at position %d of condition source, got %s!",
          listPosition, current);
    }
    children.add(ConditionNode.create(current, this));
  }

  @SuppressWarnings("unchecked")
  private void parseOperator(List<ACondition<Enum<?>>> conditions, int operatorPos) throws ConditionException {
    ACondition current = conditions.get(operatorPos);
    if (!(current instanceof ConditionOperator)) {
      throw new ConditionException("Expected operator at position %s of condition source, got %s!", operatorPos,
          current);
    }
    ConditionOperator operator = (ConditionOperator) current;
    // The first operator fixes the group's comparator; any later operator that differs makes the
    // whole source fail.
    if (getComparator() == null) {
      updateComparator(operator.getComparator(), false);
    } else if (!getComparator().equals(operator.getComparator())) {
      throw new ConditionException("Got mixed operators in a source, encountered first %s and then %s!",
          getComparator(), operator.getComparator());
    }
  }

  private ConditionOperator newAndOperator() {
    ConditionOperator op = new ConditionOperator();
    op.setComparator(ConditionOperator.Operator.AND);
    return op;
  }

  private ConditionOperator newOperatorFromComparator() {
    ConditionOperator op = new ConditionOperator();
    op.setComparator(getComparator());
    return op;
  }

  public List<ConditionNode> getChildren() {
    return children;
  }

  /**
   * Removal uses equals; subclasses here do not override it, so only the same instance is removed.
   */
  public void removeChild(ConditionNode child) {
    children.remove(child);
    notifyChanged();
  }

  @Override
  void collectErrors(BscClient allDataApi, List<ValidationMessage> messageBuilder) {
    for (ConditionNode child : children) {
      child.collectErrors(allDataApi, messageBuilder);
    }
  }

  /**
   * Unlike clearChangedTree, this goes down to every descendant.
   */
  @Override
  public void clearChanged() {
    super.clearChanged();
    for (ConditionNode child : children) {
      child.clearChanged();
    }
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder();
    out.append(getComparator());
    out.append("[");
    for (int i = 0; i < children.size(); i++) {
      out.append(children.get(i).toString());
      if (i < children.size() - 1) {
        out.append(", ");
      }
    }
    out.append("]");
    return out.toString();
  }

  public void addChild(ConditionNode child) {
    children.add(child);
    notifyChanged();
  }

  @Override
  ConditionCollection createCondition() {
    List conditions = new LinkedList<>();
    // For 2 children with OR, the output is [c1, OR, c2], which parseConditions reads back into
    // the same group.
    if (children.isEmpty()) {
      // without children only the operator is written; parsing such a list again results in an empty group
      conditions.add(newOperatorFromComparator());
    } else if (children.size() == 1) {
      conditions.add(children.get(0).buildCondition());
    } else {
      // there must have been some condition type before the operator
      boolean first = true;
      for (ConditionNode child : children) {
        if (!first) {
          conditions.add(newOperatorFromComparator());
        }
        conditions.add(child.buildCondition());
        first = false;
      }
    }

    ConditionCollection result = new ConditionCollection();
    result.setConditions(conditions);
    // Only groups parsed from a collection carry its ID, name, description and metadata into the
    // rebuilt collection.
    if (collection != null) {
      // copy over information not stored in the model
      result.setID(collection.getID());
      result.setDescription(collection.getDescription());
      result.setName(collection.getName());
      for (Map.Entry<String, String> entry : collection.getAllMetaInformations().entrySet()) {
        result.addMetaInformation(entry.getKey(), entry.getValue());
      }
    }
    return result;
  }
}
