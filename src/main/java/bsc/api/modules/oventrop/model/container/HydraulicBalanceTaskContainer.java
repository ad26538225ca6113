/*
 * Container carrying a list of HydraulicBalancingTaskStatus entries, filled either through the
 * no-argument constructor plus setTasks or through the list constructor.
 */
package bsc.api.modules.oventrop.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.oventrop.model.HydraulicBalancingTaskStatus;
import bsc.api.modules.oventrop.model.IModelOventrop;

import java.util.List;

public class HydraulicBalanceTaskContainer extends AContainer implements IModelOventrop
{

    private static final long serialVersionUID = 8676560163152447246L;

    /**
     * Null until set; getTasks returns it as is, unlike getDeviceState in
     * HydraulicBalancingTaskStatus, which creates an empty map.
     */
    protected List<HydraulicBalancingTaskStatus> tasks;

    public HydraulicBalanceTaskContainer()
    {
        super();
    }

    /**
     * @return the tasks
     */
    public List<HydraulicBalancingTaskStatus> getTasks()
    {
        return tasks;
    }

    /**
     * @param tasks the tasks to set
     */
    public void setTasks(List<HydraulicBalancingTaskStatus> tasks)
    {
        this.tasks = tasks;
    }

    public HydraulicBalanceTaskContainer(List<HydraulicBalancingTaskStatus> tasks)
    {
        super();
        // Keeps the caller's list reference, so later changes to that list show through getTasks.
        this.tasks = tasks;
    }

}
