package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the state list as code/name pairs and the address form that edits an address with it.
 */
public abstract class StateCodes {
   /**
    * Pairs of two-digit code and state name, built once in the static block and sorted by the
    * comparator passed to sortedWith.
    */
   public static final List states;

   /**
    * Draws a column with two address lines, a row of city and pincode, and a state picker; each
    * field reports edits through its own handler.
    */
   public static final void AddressForm(Address address, OnValueChange onAddressChange, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(1709068351);
      // Ors in the address-changed bits (4 when changed, else 2) and marks the other parameters
      // with 384; only bits 1 to 3 are checked later.
      int dirty = changed | (composer.changed(address) ? 4 : 2) | 384;
      int flags = dirty;
      // Skips the body when nothing changed and the composer allows skipping, replaying the
      // previous output.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // The passed modifier is always replaced here, so any caller-supplied modifier has no
         // effect.
         modifier = DefaultModifier.INSTANCE;
         ShapeValue columnPolicy = ShapeFactory.createShape(new CornerSpec(12.0F, true, new Errors(3)), SizeTokens.columnAlignment, composer, 6);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         TextStyleDefaults columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = Constants2.materialize(composer, modifier);
         UiNode.companion.getClass();
         NodeFactory nodeFactory = ComposeNodes.nodeFactory;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
         NodeUtils.set(setMeasurePolicy, composer, columnPolicy);
         NodeSetter setLocals = ComposeNodes.setLocals;
         NodeUtils.set(setLocals, composer, columnLocals);
         Integer boxedKeyHash = keyHash;
         NodeSetter setKeyHash = ComposeNodes.setKeyHash;
         NodeUtils.set(setKeyHash, composer, boxedKeyHash);
         NodeBlock onInit = ComposeNodes.onInit;
         NodeUtils.apply(composer, onInit);
         NodeSetter setModifier = ComposeNodes.setModifier;
         NodeUtils.set(setModifier, composer, columnModifier);
         String addressLine1 = address.addressLine1;
         byte addressChanged;
         // True only when the address was reported as changed, so the cached handler must be
         // rebuilt around the new address.
         if ((flags & 14) == 4) {
            addressChanged = 1;
         } else {
            addressChanged = 0;
         }

         // Handlers are cached in call order: line 1, line 2, city, pincode, state. Reordering
         // these reads would hand a field another field's handler.
         Object line1Handler = composer.rememberedValue();
         if (addressChanged != 0 || line1Handler == ComposerEmptyHolder.EMPTY) {
            // The last argument picks which address field this handler updates; 0 is line 1.
            line1Handler = new AddressChangeHandler(onAddressChange, address, 0);
            composer.updateRememberedValue(line1Handler);
         }

         AppComponents.textField(addressLine1, (OnValueChange) line1Handler, null, "Address line 1", "House, street", null, 0, false, false, 0, false, false, null, composer, 27648, 0, 16356);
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

         AppComponents.textField(addressLine2, (OnValueChange) line2Handler, null, "Address line 2 (optional)", "Area, landmark", null, 0, false, false, 0, false, false, null, composer, 27648, 0, 16356);
         RowShapeValue rowPolicy = ShapeFactory2.createShape(new CornerSpec(10.0F, true, new Errors(3)), SizeTokens.rowAlignment, composer, 6);
         keyHash = Long.hashCode(composer.compoundKeyHash);
         TextStyleDefaults rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = Constants2.materialize(composer, modifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUtils.set(setMeasurePolicy, composer, rowPolicy);
         NodeUtils.set(setLocals, composer, rowLocals);
         // Writes the row's key hash and runs the node init block, matching the separate steps
         // done for the column.
         StringUtils2.updateKeyHash(keyHash, composer, setKeyHash, composer, onInit);
         NodeUtils.set(setModifier, composer, rowModifier);
         String city = address.city;
         // City and pincode split the row width evenly by both having weight 1.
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

         AppComponents.textField(city, (OnValueChange) cityHandler, cityModifier, "City", null, null, 0, false, false, 0, false, false, null, composer, 3072, 0, 16368);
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

         AppComponents.textField(pincode, (OnValueChange) pincodeHandler, pincodeModifier, "Pincode", null, null, 3, false, false, 0, false, false, null, composer, 1575936, 0, 16304);
         // Closes the row node; the column stays open until the state picker is added.
         composer.end(true);
         String selectedCode = address.stateCode;
         List stateList = states;
         boolean codeKnown = false;
         // Looks for the stored code among the known codes; an empty list leaves it unknown.
         if (!stateList.isEmpty()) {
            Iterator codeIterator = stateList.iterator();
            while (codeIterator.hasNext()) {
               if (ObjectsUtil.areEqual(((Feature) codeIterator.next()).first, selectedCode)) {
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
                  // Compares the trimmed state text to each name; the first match wins.
                  if (!StringMatch.matches((String) ((Feature) match).second, StringUtils.trim(address.state).toString())) {
                     continue;
                  }
               } else {
                  match = null;
               }
               break;
            }

            Feature matchedState = (Feature) match;
            // With no name match, the picker shows no selection because the code becomes "".
            if (matchedState == null || (selectedCode = (String) matchedState.first) == null) {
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

         // The picker gets the whole list and the resolved code, so an address holding only a
         // state name still shows a selection.
         AppComponents.selectField("State", stateList, selectedCode, (OnValueChange) stateHandler, null, "Select your state", composer, 196614, 16);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      // A null scope means there is nothing to restart; otherwise the scope redraws the form with
      // the same arguments.
      Closable scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new AddressFormRecomposer(address, onAddressChange, modifier, changed);
      }

   }

   /**
    * Returns the name for a code, or "" when the code is not in the list, so callers never get
    * null.
    */
   public static final String stateNameForCode(String code) {
      Iterator iterator = states.iterator();

      Object candidate;
      while (true) {
         if (iterator.hasNext()) {
            candidate = iterator.next();
            if (!ObjectsUtil.areEqual(((Feature) candidate).first, code)) {
               continue;
            }
            break;
         }

         candidate = null;
         break;
      }

      Feature state = (Feature) candidate;
      String name;
      if (state != null) {
         name = (String) state.second;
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
    * Keeps only the digits and returns the last ten; fewer digits are returned whole. Example:
    * "+91 98765-43210" gives 12 digits, so the first two are cut and "9876543210" is left.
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
      // Taking the smaller of 10 and the count keeps the start index at 0 or above for short
      // input.
      return digitString.substring(digitCount - (10 > digitCount ? digitCount : 10));
   }

   static {
      // Code 28 is not listed, so the array has 36 entries while codes run up to 37.
      Feature[] entries = new Feature[36];
      Feature state01 = new Feature((Object)"01", (Object)"Jammu and Kashmir");
      Feature state02 = new Feature((Object)"02", (Object)"Himachal Pradesh");
      Feature state03 = new Feature((Object)"03", (Object)"Punjab");
      Feature state04 = new Feature((Object)"04", (Object)"Chandigarh");
      Feature state05 = new Feature((Object)"05", (Object)"Uttarakhand");
      Feature state06 = new Feature((Object)"06", (Object)"Haryana");
      Feature state07 = new Feature((Object)"07", (Object)"Delhi");
      Feature state08 = new Feature((Object)"08", (Object)"Rajasthan");
      Feature state09 = new Feature((Object)"09", (Object)"Uttar Pradesh");
      Feature state10 = new Feature((Object)"10", (Object)"Bihar");
      Feature state11 = new Feature((Object)"11", (Object)"Sikkim");
      Feature state12 = new Feature((Object)"12", (Object)"Arunachal Pradesh");
      Feature state13 = new Feature((Object)"13", (Object)"Nagaland");
      Feature state14 = new Feature((Object)"14", (Object)"Manipur");
      Feature state15 = new Feature((Object)"15", (Object)"Mizoram");
      Feature state16 = new Feature((Object)"16", (Object)"Tripura");
      Feature state17 = new Feature((Object)"17", (Object)"Meghalaya");
      Feature state18 = new Feature((Object)"18", (Object)"Assam");
      Feature state19 = new Feature((Object)"19", (Object)"West Bengal");
      Feature state20 = new Feature((Object)"20", (Object)"Jharkhand");
      Feature state21 = new Feature((Object)"21", (Object)"Odisha");
      Feature state22 = new Feature((Object)"22", (Object)"Chhattisgarh");
      Feature state23 = new Feature((Object)"23", (Object)"Madhya Pradesh");
      Feature state24 = new Feature((Object)"24", (Object)"Gujarat");
      Feature state25 = new Feature((Object)"25", (Object)"Lakshadweep");
      Feature state26 = new Feature((Object)"26", (Object)"Dadra and Nagar Haveli and Daman and Diu");
      Feature state27 = new Feature((Object)"27", (Object)"Maharashtra");
      Feature state29 = new Feature((Object)"29", (Object)"Karnataka");
      Feature state30 = new Feature((Object)"30", (Object)"Goa");
      Feature state31 = new Feature((Object)"31", (Object)"Ladakh");
      Feature state32 = new Feature((Object)"32", (Object)"Kerala");
      Feature state33 = new Feature((Object)"33", (Object)"Tamil Nadu");
      Feature state34 = new Feature((Object)"34", (Object)"Puducherry");
      Feature state35 = new Feature((Object)"35", (Object)"Andaman and Nicobar Islands");
      Feature state36 = new Feature((Object)"36", (Object)"Telangana");
      Feature state37 = new Feature((Object)"37", (Object)"Andhra Pradesh");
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
      // The list is sorted here, so its order can differ from the code order written above.
      states = CollectionUtils.sortedWith(CoroutineUtils.asList(entries), new SharedLambda(10));
   }
}
