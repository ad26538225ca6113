package com.daldalix.model.condition;

/**
 * Gets thrown in case a {@link ACondition} cannot be turned into {@link ConditionNode}s.
 */
public class ConditionException extends Exception {

  /**
   * Constructor. The String given as the first argument is used to format the exception message. Any further parameter
   * given is used to format values into the message.
   *
   * @param messageFormat format string for the message
   * @param objects values to insert into the string
   */
  ConditionException(String messageFormat, Object... objects) {
    // The message is formatted at once, so a format string whose placeholders do not match the
    // arguments throws here instead of producing this exception.
    super(String.format(messageFormat, objects));
  }
}
