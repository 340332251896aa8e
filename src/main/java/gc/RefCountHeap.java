/*
 * Reference counting in the header word: write counts the new target before releasing the old, so
 * self-assignment survives.
 */
package gc;

public class RefCountHeap extends Heap {

	public RefCountHeap(int size) {
		super(size);
	}

	protected int write(int old, int address) {
		if (address != 0)
			heap[address - 1]++;
		// At zero, fields are released before the block is freed.
		if (old != 0 && --heap[old - 1] == 0) {
			for (int i = old; i < old + heap[old - 2]; i++)
				heap[i] = write(heap[i], 0);
			free.put(old - 2, heap[old - 2] + 2);
		}
		return address;
	}
}
