/*
 * Decodes four UPC/EAN barcode formats with one reader type, and the variant field picks the
 * behaviour. Each override switches on variant. Variants 0 to 2 read digits themselves, using
 * per-instance counters and the base reader's pattern tables. Variant 3 hands decode, decodeRow,
 * decodeRowWithStart and decodeMiddle to a nested EAN-13 instance and turns its results into
 * UPC-A. Anything not handled here falls back to the base reader.
 */
package unnamed;

import java.util.Map;

public final class UpcEanVariantReader extends UpcEanReader {
   /**
    * Indexed by leading digit. For variant 0, decodeMiddle compares its six-bit left-half parity
    * mask with each entry, and the index of the first equal entry becomes the first digit.
    */
   public static final int[] FIRST_DIGIT_ENCODINGS = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
   public static final int[] MIDDLE_END_PATTERN = new int[]{1, 1, 1, 1, 1, 1};
   /**
    * The outer index is the number system used by variant 1, either 0 or 1. Within a row, the
    * index of the entry equal to the parity mask is appended as the last digit.
    */
   public static final int[][] EVEN_PARITY_PATTERNS = new int[][]{{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
   // 0 = EAN-13, 1 = UPC-E, 2 = EAN-8, 3 = UPC-A (read through a wrapped EAN-13 reader)
   public final int variant;
   // Decode counters for variants 0-2, the wrapped EAN-13 reader for variant 3
   public final Object countersOrReader;

   /**
    * Variants 1 and 2 and any value other than 3 get their own four-slot counter array. Variant 3
    * builds an EAN-13 reader to delegate to, so the nesting stops after one level.
    */
   public UpcEanVariantReader(int variant) {
      this.variant = variant;
      switch (variant) {
         case 1:
            this.countersOrReader = new int[4];
            return;
         case 2:
            this.countersOrReader = new int[4];
            return;
         case 3:
            this.countersOrReader = new UpcEanVariantReader(0);
            return;
         default:
            this.countersOrReader = new int[4];
      }
   }

   // Turns an EAN-13 result starting with '0' into a UPC-A result
   public static Result toUpcAResult(Result result) throws FormatException {
      String text = result.text;
      // Only a leading '0' can be dropped. For example, 0123456789012 becomes 123456789012, while
      // 5012345678900 is rejected.
      if (text.charAt(0) != '0') {
         throw FormatException.getFormatInstance();
      }
      // The new result keeps the result points, has no raw bytes and is labelled UPC-A. Metadata
      // is copied only when the source result has any.
      Result resultNoEan13Prefix = new Result(text.substring(1), null, result.resultPoints, BarcodeFormat.UPC_A);
      Map metadata = result.resultMetadata;
      if (metadata != null) {
         resultNoEan13Prefix.putAllMetadata(metadata);
      }
      return resultNoEan13Prefix;
   }

   @Override
   public Result decode(BinaryBitmap image, Map hints) throws FormatException, NotFoundException {
      switch (this.variant) {
         case 3:
            // All decoding runs in the EAN-13 reader, and this instance only converts the result.
            // A code that does not start with 0 therefore comes out as a FormatException here.
            return toUpcAResult(((UpcEanVariantReader) this.countersOrReader).decode(image, hints));
         default:
            return super.decode(image, hints);
      }
   }

   @Override
   public Result decodeRow(int rowNumber, BitArray row, Map hints) throws FormatException, ChecksumException, NotFoundException {
      switch (this.variant) {
         case 3:
            return toUpcAResult(((UpcEanVariantReader) this.countersOrReader).decodeRow(rowNumber, row, hints));
         default:
            return super.decodeRow(rowNumber, row, hints);
      }
   }

   @Override
   public boolean checkChecksum(String s) throws FormatException {
      switch (this.variant) {
         case 1: {
            // Expand the UPC-E digits to UPC-A before checking
            char[] upceChars = new char[6];
            // Copies the six UPC-E body digits at indexes 1 to 6. So s must hold at least seven
            // characters: the number system, six digits and, optionally, the check digit.
            s.getChars(1, 7, upceChars, 0);
            StringBuilder result = new StringBuilder(12);
            result.append(s.charAt(0));
            char lastChar = upceChars[5];
            // The last body digit decides where the zeros go. Example: s = 04252614 has body
            // 425261 and last digit 1. That gives 0, 42, 1, 0000, 526 and then check digit 4,
            // which is 042100005264.
            switch (lastChar) {
               case '0':
               case '1':
               case '2':
                  result.append(upceChars, 0, 2);
                  result.append(lastChar);
                  result.append("0000");
                  result.append(upceChars, 2, 3);
                  break;
               case '3':
                  result.append(upceChars, 0, 3);
                  result.append("00000");
                  result.append(upceChars, 3, 2);
                  break;
               case '4':
                  result.append(upceChars, 0, 4);
                  result.append("00000");
                  result.append(upceChars[4]);
                  break;
               default:
                  result.append(upceChars, 0, 5);
                  result.append("0000");
                  result.append(lastChar);
            }

            // Every branch above builds 11 characters, so the check digit brings the string to 12.
            // A seven-character input is checked without one.
            if (s.length() >= 8) {
               result.append(s.charAt(7));
            }

            return super.checkChecksum(result.toString());
         }
         default:
            return super.checkChecksum(s);
      }
   }

   @Override
   public int[] decodeEnd(BitArray row, int endStart) throws NotFoundException {
      switch (this.variant) {
         case 1: {
            int[] counters = new int[6];
            // UPC-E has no middle guard. Its end guard is matched against MIDDLE_END_PATTERN with
            // six fresh counters, one for each element of that pattern.
            return UpcEanReader.findGuardPattern(row, endStart, true, MIDDLE_END_PATTERN, counters);
         }
         default:
            return super.decodeEnd(row, endStart);
      }
   }

   @Override
   public final int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws NotFoundException {
      switch (this.variant) {
         case 0: {
            // Reset because the same array is reused on every call, and decodeDigit fills it with
            // the widths of the last digit read.
            int[] counters = (int[]) this.countersOrReader;
            counters[0] = 0;
            counters[1] = 0;
            counters[2] = 0;
            counters[3] = 0;
            int end = row.size;
            int rowOffset = startRange[1];
            int lgPatternFound = 0;

            // Stops early if the row runs out, which leaves fewer than six digits appended.
            for (int x = 0; x < 6 && rowOffset < end; ++x) {
               // Matches against both L and G patterns. Results 0 to 9 are L digits and 10 to 19
               // are the same digits in G form, hence the % 10 when appending.
               int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
               resultString.append((char) (48 + bestMatch % 10));
               for (int counter : counters) {
                  rowOffset += counter;
               }

               // Each G digit sets one bit, with the leftmost digit highest. For example, G digits
               // at x = 1 and x = 3 set bits 4 and 2, giving a mask of 20.
               if (bestMatch >= 10) {
                  lgPatternFound |= 1 << 5 - x;
               }
            }

            // The parity pattern of the left half encodes the first digit
            for (int d = 0; d < 10; ++d) {
               // On the first equal entry, the digit goes in front so the text reads in printed
               // order. Then the middle guard is found and the right half is read.
               if (lgPatternFound == FIRST_DIGIT_ENCODINGS[d]) {
                  resultString.insert(0, (char) (48 + d));
                  // findGuardPattern returns a start and end pair, and only the end, where the
                  // right half begins, is kept.
                  int middleEnd = UpcEanReader.findGuardPattern(row, rowOffset, true, UpcEanReader.MIDDLE_PATTERN, new int[5])[1];
                  for (int x = 0; x < 6 && middleEnd < end; ++x) {
                     // The right half is read with L patterns only, and no parity is collected
                     // here.
                     resultString.append((char) (48 + UpcEanReader.decodeDigit(row, counters, middleEnd, UpcEanReader.L_PATTERNS)));
                     for (int counter : counters) {
                        middleEnd += counter;
                     }
                  }

                  // Returns the offset just past the last right-half digit. A mask that matches no
                  // entry falls through to NotFoundException.
                  return middleEnd;
               }
            }

            throw NotFoundException.getNotFoundInstance();
         }
         case 1: {
            int[] counters = (int[]) this.countersOrReader;
            counters[0] = 0;
            counters[1] = 0;
            counters[2] = 0;
            counters[3] = 0;
            int end = row.size;
            int rowOffset = startRange[1];
            int lgPatternFound = 0;

            // Same left-half read as EAN-13, six digits plus a parity mask, but UPC-E has no right
            // half to read afterwards.
            for (int x = 0; x < 6 && rowOffset < end; ++x) {
               int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
               resultString.append((char) (48 + bestMatch % 10));
               for (int counter : counters) {
                  rowOffset += counter;
               }

               if (bestMatch >= 10) {
                  lgPatternFound |= 1 << 5 - x;
               }
            }

            // The parity pattern encodes the number system and the check digit
            for (int numSys = 0; numSys <= 1; ++numSys) {
               for (int d = 0; d < 10; ++d) {
                  // Row 0 is searched completely before row 1, and the first match sets both the
                  // leading number-system digit and the trailing check digit.
                  if (lgPatternFound == EVEN_PARITY_PATTERNS[numSys][d]) {
                     resultString.insert(0, (char) (48 + numSys));
                     resultString.append((char) (48 + d));
                     // The offset after the sixth digit is returned directly, since no middle
                     // guard follows.
                     return rowOffset;
                  }
               }
            }

            throw NotFoundException.getNotFoundInstance();
         }
         case 2: {
            int[] counters = (int[]) this.countersOrReader;
            counters[0] = 0;
            counters[1] = 0;
            counters[2] = 0;
            counters[3] = 0;
            int end = row.size;
            int rowOffset = startRange[1];

            // EAN-8 has no parity encoding. It reads four L digits, the middle guard, then four
            // more L digits, for eight characters when the row is long enough.
            for (int x = 0; x < 4 && rowOffset < end; ++x) {
               resultString.append((char) (48 + UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_PATTERNS)));
               for (int counter : counters) {
                  rowOffset += counter;
               }
            }

            int[] middleCounters = new int[5];
            int middleEnd = UpcEanReader.findGuardPattern(row, rowOffset, true, UpcEanReader.MIDDLE_PATTERN, middleCounters)[1];
            for (int x = 0; x < 4 && middleEnd < end; ++x) {
               resultString.append((char) (48 + UpcEanReader.decodeDigit(row, counters, middleEnd, UpcEanReader.L_PATTERNS)));
               for (int counter : counters) {
                  middleEnd += counter;
               }
            }

            return middleEnd;
         }
         default:
            // Variant 3 lets the nested EAN-13 reader fill the same builder and supply the end
            // offset.
            return ((UpcEanVariantReader) this.countersOrReader).decodeMiddle(row, startRange, resultString);
      }
   }

   @Override
   public Result decodeRowWithStart(int rowNumber, BitArray row, int[] startGuardRange, Map hints) throws FormatException, ChecksumException, NotFoundException {
      switch (this.variant) {
         case 3:
            return toUpcAResult(((UpcEanVariantReader) this.countersOrReader).decodeRowWithStart(rowNumber, row, startGuardRange, hints));
         default:
            return super.decodeRowWithStart(rowNumber, row, startGuardRange, hints);
      }
   }

   @Override
   public final BarcodeFormat getBarcodeFormat() {
      // Any variant other than 0, 1 and 2 reports UPC-A.
      switch (this.variant) {
         case 0:
            return BarcodeFormat.EAN_13;
         case 1:
            return BarcodeFormat.UPC_E;
         case 2:
            return BarcodeFormat.EAN_8;
         default:
            return BarcodeFormat.UPC_A;
      }
   }
}
