package com.g1.component.coder;

/**
 * Whether the files of one database are present, and the error reported when they are not.
 */
public class DBStatus
{
   private final boolean filesPresent;
   /**
    * Stays null until setDBErrorMessage is called; only the presence flag is fixed at
    * construction.
    */
   private String dbErrorMessage;

   public DBStatus(boolean filesPresent)
   {
      this.filesPresent = filesPresent;
   }

   public boolean isFilesPresent()
   {
      return filesPresent;
   }

   public void setDBErrorMessage(String dbErrorMessage)
   {
      this.dbErrorMessage = dbErrorMessage;
   }
}
