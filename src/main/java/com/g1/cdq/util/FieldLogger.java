package com.g1.cdq.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.commons.logging.Log;

/**
 * Utility class for logging public member fields.
 */
public class FieldLogger {


  /**
   * Falls back to "\n" when the property is not set.
   */
  private static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

  private LoggingInterface loggingInstance;


  /**
   * Private, so instances come only from the factory methods below.
   */
  private FieldLogger(LoggingInterface loggingInstance) {
    this.loggingInstance = loggingInstance;
  }


  /**
   * Get an instance whereby logging will be performed using
   * {@link System#out}.
   *
   * @return The new instance.
   */
  public static FieldLogger getSystemOutInstance() {
    return new FieldLogger(new SystemOutLogger());
  }


  /**
   * Get an instance whereby logging will be performed using {@link Log#warn(Object)}.
   *
   * @param log The log object to use to log the warning.
   * @return The new instance.
   */
  public static FieldLogger getLogWarnInstance(Log log) {
    return new FieldLogger(new LogWarnLogger(log));
  }


  /**
   * Log the public non-static member fields in your instance
   * using an appropriate logging object as instantiated from
   * the other methods in this class.
   *
   * @param o The object to log.
   */
  public void logPublicMemberFields(Object o) {

    Class clazz;
    Field[] fields;

    // o must be non-null, or this throws NullPointerException.
    clazz = o.getClass();
    // Only public fields, including inherited ones, are returned, in no guaranteed order.
    fields = o.getClass().getFields();

    StringBuilder message;

    message = new StringBuilder("Contents of object " + clazz.getName() + LINE_SEPARATOR);

    for (Field field : fields) {

      // Exclude static fields.
      //
      if ( (field.getModifiers() & Modifier.STATIC) != 0) {
        continue;
      }

      String fieldName = field.getName();
      message.append(fieldName);
      message.append('=');

      try {
        // A null field value is appended as "null".
        message.append(field.get(o));
      }
      catch (IllegalAccessException e) {
        // Wrapped unchecked so this method declares no checked exception.
        throw new RuntimeException(e);
      }

      message.append(LINE_SEPARATOR);
    }

    // The whole dump goes out in one call rather than one per field.
    loggingInstance.log(message.toString());
  }


  private static class SystemOutLogger
      implements LoggingInterface {

    public void log(String message) {
      System.out.println(message);
    }
  }

  private static class LogWarnLogger
      implements LoggingInterface {

    private Log log;

    LogWarnLogger(Log log) {
      this.log = log;
    }


    public void log(String message) {
      log.warn(message);
    }
  }

  private interface LoggingInterface {
    public void log(String message);
  }
}
