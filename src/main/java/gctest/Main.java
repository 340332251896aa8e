/*
 * Scores garbage-collector heap implementations by running each test case against a heap class
 * built reflectively with a given word size, then summing the points from each case. A case earns
 * 1.0 if it finishes within 5 seconds but fails with one word less, 0.1 if it also fits in the
 * smaller heap, 0.01 if it is too slow, and 0 on any throwable.
 */
package gctest;

import gc.CopyCollectHeap;
import gc.Heap;
import gc.InsufficientMemory;
import gc.MarkSweepHeap;
import gc.RefCountHeap;

import java.lang.reflect.Constructor;

public class Main {

	/**
	 * The heap class must have a public constructor taking an int size. The same test object is
	 * run a second time on the smaller heap.
	 */
	private float run(TestCase test, Class<? extends Heap> heapClass, int size) {
		String testName = test.getClass().getSimpleName();
		String heapName = heapClass.getSimpleName();
		String caseName = testName + "@" + heapName;
		try {
			Constructor<? extends Heap> constructor = heapClass
					.getConstructor(int.class);
			Heap heapOfSize = constructor.newInstance(size);
			long startTime = System.currentTimeMillis();
			test.run(heapOfSize);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 5000) {
				System.err.println("T " + caseName + " (" + elapsed + "ms)");
				return 0.01f;
			}

			// try with less 1 word mem
			try {
				// If the case still succeeds with size - 1, the given size was not the tight
				// minimum, so it scores only 0.1.
				Heap heapOfSizeMinusOne = constructor.newInstance(size - 1);
				test.run(heapOfSizeMinusOne);
				System.err.println("M " + caseName);
				return 0.1f;
			} catch (InsufficientMemory e) {
				// ignore
			}
			System.err.println("O " + caseName + " (" + elapsed + "ms)");
			return 1.0f;
		} catch (Throwable e) {
			System.err.println("X " + caseName);
			return 0.0f;
		}
	}

	public float run() {
		float score = 0;
		score += run(new TestNode(1000000), RefCountHeap.class, 2000004);
		score += run(new TestNode(1000000), MarkSweepHeap.class, 2000004);
		// Copying heaps get about twice the words, for example 2000004 * 2 = 4000008.
		score += run(new TestNode(1000000), CopyCollectHeap.class, 4000008);

		score += run(new TestChain(100, 1000), RefCountHeap.class, 102000);
		score += run(new TestChain(100, 1000), MarkSweepHeap.class, 102000);
		score += run(new TestChain(100, 1000), CopyCollectHeap.class, 204000);

		score += run(new TestCycle(500000), MarkSweepHeap.class, 1000004);
		score += run(new TestCycle(500000), CopyCollectHeap.class, 2000008);
		score += run(new TestLoop(100,1000), MarkSweepHeap.class, 102000);
		score += run(new TestLoop(100,1000), CopyCollectHeap.class, 204000);

		score += run(new TestFragmentation(), RefCountHeap.class, 4009);
		score += run(new TestFragmentation(), MarkSweepHeap.class, 6009);
		score += run(new TestFragmentation(), CopyCollectHeap.class, 6018);
		return score;
	}

	public static void main(String[] args) {
		Main test = new Main();
		float score = test.run();
		// Needs at least one argument; args[0] labels the score line.
		System.out.println(args[0] + "\t" + score);
	}
}
