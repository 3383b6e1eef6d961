/*
 * Converts between signed byte arrays and short or int arrays that hold the unsigned value 0 to
 * 255 of each byte, for one, two and three dimensions. It also compares short arrays of each
 * dimension for equality. The byte-to-wider methods mask with 255, so a round trip through them
 * restores each value from 0 to 255.
 */
package app.arrays;

public abstract class ArrayConversions {
   /**
    * The narrowing cast keeps only the low 8 bits, so 200 becomes -56 and 300 becomes 44.
    */
   public static byte[] toByteArray(short[] array) {
      byte[] byteArray = new byte[array.length];

      for(int i = 0; i < array.length; ++i) {
         byteArray[i] = (byte)array[i];
      }

      return byteArray;
   }

   public static short[] toShortArray(byte[] array) {
      short[] shortArray = new short[array.length];

      for(int i = 0; i < array.length; ++i) {
         // Masking with 255 undoes sign extension, so byte -56 becomes 200 rather than -56.
         shortArray[i] = (short)(array[i] & 255);
      }

      return shortArray;
   }

   public static byte[][] toByteArray2D(short[][] array) {
      // Sizes come from the outer length and the first row, so input must be non-empty and
      // rectangular; an empty outer array throws at array[0].
      byte[][] byteArray = new byte[array.length][array[0].length];

      for(int i = 0; i < array.length; ++i) {
         for(int j = 0; j < array[0].length; ++j) {
            byteArray[i][j] = (byte)array[i][j];
         }
      }

      return byteArray;
   }

   public static short[][] toShortArray2D(byte[][] array) {
      short[][] shortArray = new short[array.length][array[0].length];

      for(int i = 0; i < array.length; ++i) {
         for(int j = 0; j < array[0].length; ++j) {
            shortArray[i][j] = (short)(array[i][j] & 255);
         }
      }

      return shortArray;
   }

   public static byte[][][] toByteArray3D(short[][][] array) {
      // Shape comes from array[0] and array[0][0], so every level must be non-empty and the array
      // must be a regular box.
      byte[][][] byteArray = new byte[array.length][array[0].length][array[0][0].length];

      for(int i = 0; i < array.length; ++i) {
         for(int j = 0; j < array[0].length; ++j) {
            for(int k = 0; k < array[0][0].length; ++k) {
               byteArray[i][j][k] = (byte)array[i][j][k];
            }
         }
      }

      return byteArray;
   }

   public static short[][][] toShortArray3D(byte[][][] array) {
      short[][][] shortArray = new short[array.length][array[0].length][array[0][0].length];

      for(int i = 0; i < array.length; ++i) {
         for(int j = 0; j < array[0].length; ++j) {
            for(int k = 0; k < array[0][0].length; ++k) {
               shortArray[i][j][k] = (short)(array[i][j][k] & 255);
            }
         }
      }

      return shortArray;
   }

   // Compares every element without stopping early.
   public static boolean shortArraysEqual(short[] array1, short[] array2) {
      if(array1.length != array2.length) {
         return false;
      } else {
         boolean equal = true;

         // The scan runs from the last index down, which does not change the result; two empty
         // arrays compare equal.
         for(int i = array1.length - 1; i >= 0; --i) {
            equal &= array1[i] == array2[i];
         }

         return equal;
      }
   }

   public static boolean shortArrays2DEqual(short[][] array1, short[][] array2) {
      if(array1.length != array2.length) {
         return false;
      } else {
         boolean equal = true;

         for(int i = array1.length - 1; i >= 0; --i) {
            // Rows of different lengths give false through the inner length check instead of
            // throwing.
            equal &= shortArraysEqual(array1[i], array2[i]);
         }

         return equal;
      }
   }

   public static boolean shortArrays3DEqual(short[][][] array1, short[][][] array2) {
      if(array1.length != array2.length) {
         return false;
      } else {
         boolean equal = true;

         for(int i = array1.length - 1; i >= 0; --i) {
            equal &= shortArrays2DEqual(array1[i], array2[i]);
         }

         return equal;
      }
   }

   public static int[] bytesToInts(byte[] array) {
      int[] result = new int[array.length];

      for(int i = 0; i < array.length; ++i) {
         // Each result lies in 0 to 255, for example byte -1 becomes 255.
         result[i] = array[i] & 255;
      }

      return result;
   }

   public static byte[] intsToBytes(int[] array) {
      byte[] result = new byte[array.length];

      for(int i = 0; i < array.length; ++i) {
         // Only the low 8 bits survive, so 256 becomes 0 and 255 becomes byte -1.
         result[i] = (byte)array[i];
      }

      return result;
   }
}
