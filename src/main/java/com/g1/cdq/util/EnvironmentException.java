package com.g1.cdq.util;

/**
 * An exception thrown due to a misconfiguration
 * of the runtime environment
 */
public class EnvironmentException extends Exception {


  public EnvironmentException() {
  }
  
  
  public EnvironmentException(String message) {
    super(message);
  }


  public EnvironmentException(Throwable t) {
    super(t);
  }


  public EnvironmentException(String message, Throwable t) {
    super(message, t);
  }  
}
