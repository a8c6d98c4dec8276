/*
 * Growable int array used as a stack, including records of three or four values pushed together;
 * sort and swap reorder three-value records in place.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int size;
    public int[] data;

    public IntStack() {
        this.data = new int[10];
    }

    public IntStack(int capacity) {
        this.data = new int[capacity];
    }

    public int peekOrDefault(int defaultValue) {
        int top = this.size - 1;
        if (top >= 0) {
            return this.data[top];
        }
        return defaultValue;
    }

    /**
     * Precondition: size is positive; on an empty stack the index becomes -1 and
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public int pop() {
        return this.data[--this.size];
    }

    public void push(int value) {
        int[] array = this.data;
        // A full array doubles before the write: the eleventh push into the default capacity of 10
        // copies into 20 slots.
        if (this.size >= array.length) {
            this.data = array = Arrays.copyOf(array, array.length * 2);
        }
        array[this.size++] = value;
    }

    public void pushTriple(int first, int second, int offset) {
        int start = this.size;
        int[] array = this.data;
        if (start + 3 >= array.length) {
            this.data = array = Arrays.copyOf(array, array.length * 2);
        }
        // The first two values are shifted by offset and offset itself is kept, so (5, 9, 2)
        // stores 7, 11, 2.
        array[start] = first + offset;
        array[start + 1] = second + offset;
        array[start + 2] = offset;
        this.size = start + 3;
    }

    public void pushQuad(int first, int second, int third, int fourth) {
        int start = this.size;
        int[] array = this.data;
        if (start + 4 >= array.length) {
            this.data = array = Arrays.copyOf(array, array.length * 2);
        }
        array[start] = first;
        array[start + 1] = second;
        array[start + 2] = third;
        array[start + 3] = fourth;
        this.size = start + 4;
    }

    // Quicksort over triples, ordered by the first value, then the second.
    public void sort(int from, int to) {
        // from and to index the first slot of the first and last triple, and the last triple is
        // the pivot; records with a smaller first value, or an equal first and no larger second,
        // move to the front in steps of 3. Example: firsts 5, 2, 4 at 0, 3, 6 give 2, 4, 5, and
        // the recursive calls on (0, 0) and (6, 6) do nothing.
        if (from < to) {
            int pivotSlot = from - 3;
            for (int i = from; i < to; i += 3) {
                int[] array = this.data;
                int current = array[i];
                int pivot = array[to];
                if (current >= pivot && (current != pivot || array[i + 1] > array[to + 1])) continue;
                pivotSlot += 3;
                this.swap(pivotSlot, i);
            }
            this.swap(pivotSlot + 3, to);
            this.sort(from, pivotSlot);
            this.sort(pivotSlot + 6, to);
        }
    }

    public void swap(int first, int second) {
        // Swaps the three consecutive slots starting at each index, so the third value travels
        // with its record.
        int[] array = this.data;
        int temp = array[first];
        array[first] = array[second];
        array[second] = temp;
        second = second + 1;
        first = first + 1;
        temp = array[first];
        array[first] = array[second];
        array[second] = temp;
        second = second + 1;
        first = first + 1;
        temp = array[first];
        array[first] = array[second];
        array[second] = temp;
    }
}
