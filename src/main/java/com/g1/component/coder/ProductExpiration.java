/*
 * Reports a product's expiry state as OKAY, WARNING or EXPIRED; NO_EXPIRATION always reports OKAY.
 */
package com.g1.component.coder;

public interface ProductExpiration
{
   int OKAY = 0;

   int WARNING = 1;
   
   int EXPIRED = 2;

   public static ProductExpiration NO_EXPIRATION = new ProductExpiration()
   {
      @Override
      public int check()
      {
         return OKAY;
      }
   };

   int check();
}
