/*
 * Builds an address-entry form in Compose and holds a fixed table of state codes paired with state
 * names. AddressForm emits a column holding two address-line fields, then a row with city and
 * pincode, then a state dropdown. Each field shows its value from the given address and reports
 * edits through a remembered handler built from onAddressChange and that address. The static
 * initializer fills the table once, and the form's state selection, the dropdown and
 * stateNameForCode all read it. lastTenDigits is a separate text helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class StateCodes {
   /**
    * Thirty-six (code, name) pairs with two-digit string codes, set once in the static initializer
    * and kept in the order its comparator gives.
    */
   public static final List states;

   /**
    * The form stores no field text of its own: every value shown comes from address, and edits
    * leave only through the handlers. The changed argument carries the caller's bits and is merged
    * with this call's own check of address.
    */
   public static final void AddressForm(Address address, Function1 onAddressChange, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(1709068351);
      // The low bits of changed are kept. The call ORs in 4 when the composer reports address as
      // changed, or 2 when it does not, and always ORs in 384. These bits drive both the skip test
      // below and each handler's rebuild test.
      int dirty = changed | (composer.changed(address) ? 4 : 2) | 384;
      int flags = dirty;
      // shouldExecute gets the masked comparison and the lowest bit and decides whether the body
      // runs; when it does not, the else branch skips to the group end.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         modifier = Arrangements.modifier;
         // Column layout that spaces its children by 12; the row below repeats the same emission
         // pattern with a spacing of 10.
         MeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(12.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = Constants2.materialize(composer, modifier);
         LayoutNodeFactory.companion.getClass();
         Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
         // The node steps must keep this order: start the node, create it on insertion or reuse
         // the existing one, then set the measure policy, locals, key hash and modifier before any
         // child is emitted.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
         NodeUtils.set(setMeasurePolicy, composer, columnPolicy);
         Function2 setLocals = ComposeNodeFactory.SET_LOCALS;
         NodeUtils.set(setLocals, composer, columnLocals);
         Integer boxedKeyHash = keyHash;
         Function2 setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
         NodeUtils.set(setKeyHash, composer, boxedKeyHash);
         Function1 onInit = ComposeNodeFactory.APPLY_KEY_HASH;
         NodeUtils.apply(composer, onInit);
         Function2 setModifier = ComposeNodeFactory.SET_MODIFIER;
         NodeUtils.set(setModifier, composer, columnModifier);
         String addressLine1 = address.addressLine1;
         byte addressChanged;
         // Handlers are rebuilt only when the address bits equal 4. Example: changed = 0 with a
         // changed address gives flags = 388, and 388 & 14 = 4, so the value is 1; an unchanged
         // address gives 386, and 386 & 14 = 2, so the value is 0.
         if ((flags & 14) == 4) {
            addressChanged = 1;
         } else {
            addressChanged = 0;
         }

         // rememberedValue reads slots by position, so the five handler reads must stay in this
         // order. A new handler is stored on the first run (EMPTY) or when address changed;
         // otherwise the stored one is reused.
         Object line1Handler = composer.rememberedValue();
         if (addressChanged != 0 || line1Handler == ComposerEmptyHolder.EMPTY) {
            // Each field's handler gets the same callback and address plus its own index, 0 here
            // through 4 for the state dropdown.
            line1Handler = new AddressChangeHandler(onAddressChange, address, 0);
            composer.updateRememberedValue(line1Handler);
         }

         AppComponents.drawTextField(addressLine1, (Function1) line1Handler, null, "Address line 1", "House, street", null, 0, false, false, 0, false, false, null, composer, 27648, 0, 16356);
         String addressLine2 = address.addressLine2;
         if ((flags & 14) == 4) {
            addressChanged = 1;
         } else {
            addressChanged = 0;
         }

         Object line2Handler = composer.rememberedValue();
         if (addressChanged != 0 || line2Handler == ComposerEmptyHolder.EMPTY) {
            line2Handler = new AddressChangeHandler(onAddressChange, address, 1);
            composer.updateRememberedValue(line2Handler);
         }

         AppComponents.drawTextField(addressLine2, (Function1) line2Handler, null, "Address line 2 (optional)", "Area, landmark", null, 0, false, false, 0, false, false, null, composer, 27648, 0, 16356);
         // The row holds city and pincode side by side, and its modifier is materialized from the
         // same modifier as the column's.
         MeasurePolicy rowPolicy = RowPolicies.create(new SpacedArrangement(10.0F, true, new IndexedLambda(3)), Alignments.top, composer, 6);
         keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = Constants2.materialize(composer, modifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUtils.set(setMeasurePolicy, composer, rowPolicy);
         NodeUtils.set(setLocals, composer, rowLocals);
         // A single helper call takes the key hash, its setter and the init function, in place of
         // the separate set and apply calls used for the column.
         StringUtils2.updateKeyHash(keyHash, composer, setKeyHash, composer, onInit);
         NodeUtils.set(setModifier, composer, rowModifier);
         String city = address.city;
         Modifier cityModifier = ModifierFactory.weight(1.0F);
         if ((flags & 14) == 4) {
            addressChanged = 1;
         } else {
            addressChanged = 0;
         }

         Object cityHandler = composer.rememberedValue();
         if (addressChanged != 0 || cityHandler == ComposerEmptyHolder.EMPTY) {
            cityHandler = new AddressChangeHandler(onAddressChange, address, 2);
            composer.updateRememberedValue(cityHandler);
         }

         AppComponents.drawTextField(city, (Function1) cityHandler, cityModifier, "City", null, null, 0, false, false, 0, false, false, null, composer, 3072, 0, 16368);
         String pincode = address.pincode;
         Modifier pincodeModifier = ModifierFactory.weight(1.0F);
         if ((flags & 14) == 4) {
            addressChanged = 1;
         } else {
            addressChanged = 0;
         }

         Object pincodeHandler = composer.rememberedValue();
         if (addressChanged != 0 || pincodeHandler == ComposerEmptyHolder.EMPTY) {
            pincodeHandler = new AddressChangeHandler(onAddressChange, address, 3);
            composer.updateRememberedValue(pincodeHandler);
         }

         AppComponents.drawTextField(pincode, (Function1) pincodeHandler, pincodeModifier, "Pincode", null, null, 3, false, false, 0, false, false, null, composer, 1575936, 0, 16304);
         // Closes the row, so the dropdown below becomes the column's next child after the row.
         composer.endNode();
         // The dropdown selection is the stored code if the table has it, otherwise a code found
         // by matching the state name, otherwise an empty string.
         String selectedCode = address.stateCode;
         List stateList = states;
         boolean codeKnown = false;
         // With an empty table, codeKnown stays false and the name search below finds nothing, so
         // the selection ends as an empty string.
         if (!stateList.isEmpty()) {
            Iterator codeIterator = stateList.iterator();
            while (codeIterator.hasNext()) {
               if (ObjectsUtil.areEqual(((Pair) codeIterator.next()).getFirst(), selectedCode)) {
                  codeKnown = true;
                  break;
               }
            }
         }

         // An unknown code falls back to the state whose name matches the entered state text
         if (!codeKnown) {
            Iterator nameIterator = stateList.iterator();
            Object match;
            while (true) {
               if (nameIterator.hasNext()) {
                  match = nameIterator.next();
                  // Each table name is tested against the trimmed state text, and the first entry
                  // that StringMatch.matches accepts wins. Example: a state text of " Kerala " is
                  // trimmed to "Kerala" and yields code "32" if the names are accepted as
                  // matching.
                  if (!StringMatch.matches((String) ((Pair) match).getSecond(), StringUtils.trim(address.state).toString())) {
                     continue;
                  }
               } else {
                  match = null;
               }
               break;
            }

            Pair matchedState = (Pair) match;
            // When no pair matched, or the matched pair's code is null, the selection becomes
            // empty; otherwise the assignment inside the condition has already stored the matched
            // code.
            if (matchedState == null || (selectedCode = (String) matchedState.getFirst()) == null) {
               selectedCode = "";
            }
         }

         if ((flags & 14) == 4) {
            addressChanged = 1;
         } else {
            addressChanged = 0;
         }

         Object stateHandler = composer.rememberedValue();
         if (addressChanged != 0 || stateHandler == ComposerEmptyHolder.EMPTY) {
            stateHandler = new AddressChangeHandler(onAddressChange, address, 4);
            composer.updateRememberedValue(stateHandler);
         }

         // The dropdown receives the whole table, the resolved code and the fifth remembered
         // handler.
         AppComponents.drawDropdown("State", stateList, selectedCode, (Function1) stateHandler, null, "Select your state", composer, 196614, 16);
         // Closes the column opened at the start of the body.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns a scope when this call can be recomposed on its own. The
      // registered recomposer re-runs AddressForm with the same address, callback, modifier and
      // change bits.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AddressFormRecomposer(address, onAddressChange, modifier, changed));
      }

   }

   /**
    * Scans the table in order and returns the name of the first pair whose code equals the
    * argument, or an empty string instead of null when none does. Example: "32" gives "Kerala",
    * while "99" gives "".
    */
   public static final String stateNameForCode(String code) {
      Iterator iterator = states.iterator();

      Object candidate;
      while (true) {
         if (iterator.hasNext()) {
            candidate = iterator.next();
            if (!ObjectsUtil.areEqual(((Pair) candidate).getFirst(), code)) {
               continue;
            }
            break;
         }

         candidate = null;
         break;
      }

      Pair state = (Pair) candidate;
      String name;
      if (state != null) {
         name = (String) state.getSecond();
      } else {
         name = null;
      }

      if (name != null) {
         return name;
      } else {
         return "";
      }
   }

   /**
    * Removes every character that Character.isDigit rejects, then keeps at most the last ten
    * digits.
    */
   public static final String lastTenDigits(String text) {
      StringBuilder digits = new StringBuilder();
      int length = text.length();
      for (int index = 0; index < length; index++) {
         char ch = text.charAt(index);
         if (Character.isDigit(ch)) {
            digits.append(ch);
         }
      }

      String digitString = digits.toString();
      int digitCount = digitString.length();
      // The start index is the length minus min(10, length), so a string of ten digits or fewer is
      // returned whole. Example: "ab12345678901234" keeps 14 digits, the start is 4, and the
      // result is "5678901234". "12a3" gives "123", and text with no digits gives "".
      return digitString.substring(digitCount - (10 > digitCount ? digitCount : 10));
   }

   static {
      // The codes are unique but not contiguous, so lookups must search the table by code rather
      // than index into it.
      Pair[] entries = new Pair[36];
      Pair state01 = new Pair((Object)"01", (Object)"Jammu and Kashmir");
      Pair state02 = new Pair((Object)"02", (Object)"Himachal Pradesh");
      Pair state03 = new Pair((Object)"03", (Object)"Punjab");
      Pair state04 = new Pair((Object)"04", (Object)"Chandigarh");
      Pair state05 = new Pair((Object)"05", (Object)"Uttarakhand");
      Pair state06 = new Pair((Object)"06", (Object)"Haryana");
      Pair state07 = new Pair((Object)"07", (Object)"Delhi");
      Pair state08 = new Pair((Object)"08", (Object)"Rajasthan");
      Pair state09 = new Pair((Object)"09", (Object)"Uttar Pradesh");
      Pair state10 = new Pair((Object)"10", (Object)"Bihar");
      Pair state11 = new Pair((Object)"11", (Object)"Sikkim");
      Pair state12 = new Pair((Object)"12", (Object)"Arunachal Pradesh");
      Pair state13 = new Pair((Object)"13", (Object)"Nagaland");
      Pair state14 = new Pair((Object)"14", (Object)"Manipur");
      Pair state15 = new Pair((Object)"15", (Object)"Mizoram");
      Pair state16 = new Pair((Object)"16", (Object)"Tripura");
      Pair state17 = new Pair((Object)"17", (Object)"Meghalaya");
      Pair state18 = new Pair((Object)"18", (Object)"Assam");
      Pair state19 = new Pair((Object)"19", (Object)"West Bengal");
      Pair state20 = new Pair((Object)"20", (Object)"Jharkhand");
      Pair state21 = new Pair((Object)"21", (Object)"Odisha");
      Pair state22 = new Pair((Object)"22", (Object)"Chhattisgarh");
      Pair state23 = new Pair((Object)"23", (Object)"Madhya Pradesh");
      Pair state24 = new Pair((Object)"24", (Object)"Gujarat");
      Pair state25 = new Pair((Object)"25", (Object)"Lakshadweep");
      Pair state26 = new Pair((Object)"26", (Object)"Dadra and Nagar Haveli and Daman and Diu");
      Pair state27 = new Pair((Object)"27", (Object)"Maharashtra");
      Pair state29 = new Pair((Object)"29", (Object)"Karnataka");
      Pair state30 = new Pair((Object)"30", (Object)"Goa");
      Pair state31 = new Pair((Object)"31", (Object)"Ladakh");
      Pair state32 = new Pair((Object)"32", (Object)"Kerala");
      Pair state33 = new Pair((Object)"33", (Object)"Tamil Nadu");
      Pair state34 = new Pair((Object)"34", (Object)"Puducherry");
      Pair state35 = new Pair((Object)"35", (Object)"Andaman and Nicobar Islands");
      Pair state36 = new Pair((Object)"36", (Object)"Telangana");
      Pair state37 = new Pair((Object)"37", (Object)"Andhra Pradesh");
      entries[0] = state01;
      entries[1] = state02;
      entries[2] = state03;
      entries[3] = state04;
      entries[4] = state05;
      entries[5] = state06;
      entries[6] = state07;
      entries[7] = state08;
      entries[8] = state09;
      entries[9] = state10;
      entries[10] = state11;
      entries[11] = state12;
      entries[12] = state13;
      entries[13] = state14;
      entries[14] = state15;
      entries[15] = state16;
      entries[16] = state17;
      entries[17] = state18;
      entries[18] = state19;
      entries[19] = state20;
      entries[20] = state21;
      entries[21] = state22;
      entries[22] = state23;
      entries[23] = state24;
      entries[24] = state25;
      entries[25] = state26;
      entries[26] = state27;
      entries[27] = state29;
      entries[28] = state30;
      entries[29] = state31;
      entries[30] = state32;
      entries[31] = state33;
      entries[32] = state34;
      entries[33] = state35;
      entries[34] = state36;
      entries[35] = state37;
      // The comparator passed to sortedWith fixes the order the dropdown shows and the order the
      // name fallback checks entries; stateNameForCode's result does not depend on it because the
      // codes are unique.
      states = CollectionUtils.sortedWith(CoroutineUtils.asList(entries), new SharedLambda(10));
   }
}
