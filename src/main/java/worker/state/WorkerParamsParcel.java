package worker.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ForegroundUpdater;
import androidx.work.ProgressUpdater;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Parcelable form of WorkerParameters, so they can be serialized
 * and deserialized.
 */
public class WorkerParamsParcel implements Parcelable {
    
    /**
     * Only the per-run fields are kept here. Executors, the worker factory and the updaters are
     * supplied again on the reading side by createWorkerParameters.
     */
    private final UUID id;
    private final Data inputData;
    private final Set tags;
    private final WorkerParameters.RuntimeExtras runtimeExtras;
    private final int runAttemptCount;
    private final int generation;
    
    /**
     * Creates a new WorkerParamsParcel from WorkerParameters.
     * 
     * @param params The WorkerParameters to store
     */
    public WorkerParamsParcel(WorkerParameters params) {
        this.id = params.getId();
        this.inputData = params.getInputData();
        this.tags = params.getTags();
        this.runtimeExtras = params.getRuntimeExtras();
        this.runAttemptCount = params.getRunAttemptCount();
        this.generation = params.getGeneration();
    }
    
    /**
     * Creates a WorkerParamsParcel from a Parcel.
     * 
     * @param in The Parcel to read from
     */
    public WorkerParamsParcel(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Reordering either side
        // shifts every later field onto the wrong bytes.
        this.id = UUID.fromString(in.readString());
        this.inputData = new WorkDataParcel(in).getData();
        
        ArrayList<String> tagList = in.createStringArrayList();
        // Tags are held as a set on both sides, so their order is not preserved across the parcel.
        this.tags = new HashSet<String>(tagList);
        
        this.runtimeExtras = new RuntimeExtrasParcel(in).getRuntimeExtras();
        this.runAttemptCount = in.readInt();
        this.generation = in.readInt();
    }
    
    /**
     * Creates WorkerParameters from this parcel and the provided objects.
     *
     * @param config The configuration to take the executor, worker context and worker factory from
     * @param workTaskExecutor The executor for work tasks
     * @param progressUpdater The progress updater
     * @param foregroundUpdater The foreground updater
     * @return WorkerParameters with the provided dependencies
     */
    public WorkerParameters createWorkerParameters(
            Configuration config,
            TaskExecutor workTaskExecutor,
            ProgressUpdater progressUpdater,
            ForegroundUpdater foregroundUpdater) {
        
        // The identity, data, tags, extras and counters come from the parcel. Everything else
        // comes from the arguments and the configuration.
        return new WorkerParameters(
                id,
                inputData,
                tags,
                runtimeExtras,
                runAttemptCount,
                generation,
                config.getExecutor(),
                config.getWorkerCoroutineContext(),
                workTaskExecutor,
                config.getWorkerFactory(),
                progressUpdater,
                foregroundUpdater
        );
    }
    
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id travels as its string form and is parsed back with UUID.fromString.
        dest.writeString(id.toString());
        new WorkDataParcel(inputData).writeToParcel(dest, flags);
        ArrayList<String> tagList = new ArrayList<String>(tags);
        dest.writeStringList(tagList);
        new RuntimeExtrasParcel(runtimeExtras).writeToParcel(dest, flags);
        dest.writeInt(runAttemptCount);
        dest.writeInt(generation);
    }
    
    public static final Creator<WorkerParamsParcel> CREATOR = new Creator<WorkerParamsParcel>() {
        @Override
        public WorkerParamsParcel createFromParcel(Parcel in) {
            return new WorkerParamsParcel(in);
        }
        
        @Override
        public WorkerParamsParcel[] newArray(int size) {
            return new WorkerParamsParcel[size];
        }
    };
}
