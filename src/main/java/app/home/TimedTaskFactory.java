/*
 * Factory that implements S1_2 and keeps a count, an age value, a TimeUnit and a Scheduler. Each
 * call builds a new a2_2 from these, casting unit and scheduler back from Object.
 */
package app.home;

import io.reactivex.Scheduler;

import h5.S1_2;
import h5.X1_2;
import h5.a2_2;

import java.util.concurrent.TimeUnit;

public final class TimedTaskFactory implements S1_2 {
   public int size;
   public long maxAge;
   public Object unit;
   public Object scheduler;

   public TimedTaskFactory(int size, long maxAge, TimeUnit unit, Scheduler scheduler) {
      this.size = size;
      this.maxAge = maxAge;
      this.unit = unit;
      this.scheduler = scheduler;
   }

   @Override
   public X1_2 call() {
      TimeUnit timeUnit = (TimeUnit)this.unit;
      Scheduler worker = (Scheduler)this.scheduler;
      int count = this.size;
      return new a2_2(count, this.maxAge, timeUnit, worker);
   }

   /**
    * The no-arg form leaves size and maxAge at 0 and unit and scheduler null unless they are set
    * before call.
    */
   public TimedTaskFactory() {
   }
}
