/*
 * Serial executor that queues tasks and runs them one at a time on the wrapped Executor, starting
 * each only after the previous one ends. The field f is null exactly when no task is running. Both
 * execute and the wrapper's completion step hold lock g while they touch the queue or f.
 */
package r3;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class z_2 implements s3.a_2 {
   private Runnable f;
   private final Executor d;
   final Object g;
   private final ArrayDeque c;

   public z_2(Executor executor) {
      this.d = executor;
      this.c = new ArrayDeque();
      this.g = new Object();
   }

   /**
    * Callers must hold g. Polls the next task into f and submits it, or leaves f null when the
    * queue is empty so the next execute starts the chain again.
    */
   void a() {
      Runnable runnable = (Runnable)this.c.poll();
      this.f = runnable;
      if (runnable != null) {
         this.d.execute(runnable);
      }

   }

   @Override
   public void execute(Runnable r) {
      synchronized(this.g) {
         // The wrapper calls a() when r finishes, which passes control to the next task.
         this.c.add(new a_2(this, r));
         if (this.f == null) {
            this.a();
         }
      }
   }

   @Override
   public boolean v0() {
      synchronized(this.g) {
         return !this.c.isEmpty();
      }
   }

   static class a_2 implements Runnable {
      final z_2 c;
      final Runnable d;

      a_2(z_2 serial, Runnable runnable) {
         this.c = serial;
         this.d = runnable;
      }

      @Override
      public void run() {
         try {
            this.d.run();
         } finally {
            // Whether the task succeeded or threw, hand over to the next queued task.
            synchronized(this.c.g) {
               this.c.a();
            }

         }

      }
   }
}
