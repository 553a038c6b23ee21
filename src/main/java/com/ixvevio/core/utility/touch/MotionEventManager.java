/*
 * Connects motion-event sources to receivers. subscribe creates a MotionEventDispatcher for the
 * target, registers it on the source, and records it in two maps so that either side can be
 * unsubscribed later. When a source forwards an event, the dispatcher fills a reused args object
 * and raises the event on its target as master. It then raises it as non-master on each other
 * group sharing the target's group name, and returns the isHandled flag the handlers left. The
 * groups list is static, so group matching spans all manager instances.
 */
package com.ixvevio.core.utility.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MotionEventManager implements IMotionEventManager
{
    /** The Constant TAG. */
    protected static final String TAG = "MotionEventManager";

    /**
     * Shared by every MotionEventManager; subscribe adds entries and removeTarget removes them.
     */
    private static List<IReceiveMotionEventGroup> groups = new ArrayList<IReceiveMotionEventGroup>();

    /**
     * For each source, the targets subscribed to it; used to tear down every target of one source.
     */
    private HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>> sourceTargets = new HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>>(); 
    /**
     * Each target maps to a single dispatcher, because subscribe unsubscribes the target first.
     */
    private HashMap<IReceiveMotionEvents, MotionEventDispatcher> targetDispatchers = new HashMap<IReceiveMotionEvents, MotionEventDispatcher>();
    /**
     * Scratch list reused by findRelatedGroups so that no list is allocated on every event.
     */
    private List<IReceiveMotionEventGroup> relatedGroups = new ArrayList<IReceiveMotionEventGroup>();

    /**
     * Expects the target to have a dispatcher in this manager, which both callers ensure. It
     * leaves sourceTargets untouched, so unsubscribe(IPublishMotionEvents) can iterate a target
     * list while calling it.
     */
    private void removeTarget(IReceiveMotionEvents target) 
    {
        final MotionEventDispatcher dispatcher = targetDispatchers.get(target);

        targetDispatchers.remove(target);

        dispatcher.source.removeMotionEventDispatcher(dispatcher);
        
        if (target instanceof IReceiveMotionEventGroup)
        {
            groups.remove(target);
        }
    }

    /**
     * Returns the manager's scratch list, cleared and refilled on each call, so the result is
     * valid only until the next call on the same manager. A null or empty group name yields an
     * empty list, and the group itself is excluded by identity.
     */
    static List<IReceiveMotionEventGroup> findRelatedGroups(MotionEventManager manager, IReceiveMotionEventGroup group) 
    {
        manager.relatedGroups.clear();

        String groupName;

        if ((groupName = group.getMotionEventGroup()) != null && !groupName.isEmpty()) 
        {
            for (IReceiveMotionEventGroup candidate : groups) 
            {
                if ((candidate != group) && groupName.equals(candidate.getMotionEventGroup())) 
                {
                    manager.relatedGroups.add(candidate);
                }
            }
        }

        return manager.relatedGroups;
    }

    /**
     * Skips disabled targets, and skips targets that do not opt into handled events once an
     * earlier handler has set isHandled. Since the master runs first, a master that handles the
     * event can stop delivery to related groups.
     */
    static void raiseTouchEvent(final ModifierTouchEventArgs args, final IReceiveMotionEvents target, final boolean isMaster) 
    {
        if (target.getIsEnabled() && (target.getReceiveHandledEvents() || !args.isHandled)) 
        {
            IxveVioDebugLogger.instance().writeLine(TAG, "Raising onTouchEvent on %s", target.getName());

            args.isMaster = isMaster;
            target.onTouch(args);
        }
    }

    /**
     * Same filtering as raiseTouchEvent, but calls onGenericMotion.
     */
    static void raiseGenericMotionEvent(final ModifierTouchEventArgs args, final IReceiveMotionEvents target, final boolean isMaster) 
    {
        if (target.getIsEnabled() && (target.getReceiveHandledEvents() || !args.isHandled)) 
        {
            IxveVioDebugLogger.instance().writeLine(TAG, "Raising onGenericMotionEvent on %s", target.getName());

            args.isMaster = isMaster;
            target.onGenericMotion(args);
        }
    }

    @Override
    public void subscribe(final IPublishMotionEvents source, final IReceiveMotionEvents target)
    {
        Guard.notNull(source, "source is null");
        Guard.notNull(target, "target is null");

        // Subscribing a target again moves it: its previous dispatcher and list entry are removed
        // first.
        unsubscribe(target);

        MotionEventDispatcher dispatcher = new MotionEventDispatcher(source, target);

        source.addMotionEventDispatcher(dispatcher);

        targetDispatchers.put(target, dispatcher);

        List<IReceiveMotionEvents> targetList;

        if ((targetList = sourceTargets.get(source)) == null) 
        {
            targetList = new LinkedList<IReceiveMotionEvents>();

            sourceTargets.put(source, targetList);
        }

        targetList.add(target);

        if (target instanceof IReceiveMotionEventGroup)
        {
            groups.add((IReceiveMotionEventGroup)target);
        }
    }

    @Override
    public void unsubscribe(final IPublishMotionEvents eventSource) 
    {
        // Removes each target's dispatcher and group entry, then drops the source's list.
        final List<IReceiveMotionEvents> targetList = sourceTargets.get(eventSource);

        if (targetList != null)
        {
            for (IReceiveMotionEvents target : targetList) 
            {
                removeTarget(target);
            }
        }

        sourceTargets.remove(eventSource);
    }

    @Override
    public void unsubscribe(final IReceiveMotionEvents eventTarget)
    {
        final MotionEventDispatcher dispatcher;

        if ((dispatcher = targetDispatchers.get(eventTarget)) != null) 
        {
            // After the dispatcher is gone, the target leaves its source's list, and an emptied
            // list is dropped so sourceTargets holds no empty entries.
            removeTarget(eventTarget);

            final IPublishMotionEvents source = dispatcher.source;
            final List<IReceiveMotionEvents> targetList = sourceTargets.get(source);

            targetList.remove(eventTarget);

            if (targetList.isEmpty()) 
            {
                sourceTargets.remove(source);
            }
        }
    }

    /**
     * Bridge for one subscription, registered on a source; its args and point are reused for every
     * event it dispatches.
     */
    private class MotionEventDispatcher implements IMotionEventDispatcher
    {
        private final IPublishMotionEvents source;
        private final IReceiveMotionEvents target;
        
        private final ModifierTouchEventArgs args = new ModifierTouchEventArgs();
        private final PointF point = new PointF();

        /**
         * Raises on the target as master and then on each related group as non-master. All calls
         * share args, so an isHandled set by one call is seen by the next.
         */
        private final Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> touchAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>() 
        {
            @Override
            public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> relatedGroups) 
            {
                MotionEventManager.raiseTouchEvent(args, target, true);

                for (int i = 0, size = relatedGroups.size(); i < size; i++) 
                {
                    MotionEventManager.raiseTouchEvent(args, relatedGroups.get(i), false);
                }
            }
        };

        private final Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> genericMotionAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>()
        {
            @Override
            public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> relatedGroups) 
            {
                MotionEventManager.raiseGenericMotionEvent(args, target, true);
                
                for (int i = 0, size = relatedGroups.size(); i < size; i++)
                {
                    MotionEventManager.raiseGenericMotionEvent(args, relatedGroups.get(i), false);
                }
            }
        };

        public MotionEventDispatcher(final IPublishMotionEvents source, final IReceiveMotionEvents target)
        {
            this.source = source;
            this.target = target;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) 
        {
            return this.dispatch(e, touchAction);
        }

        /**
         * Resets args for a new event, with the target as source and both master and in-bounds set
         * to true. Only group targets recompute isInSourceBounds: the group converts the event's x
         * and y relative to its events source, which then hit-tests them. The result is the
         * isHandled value read in finally before args.clear(), so handlers must not keep args
         * after the call returns.
         */
        public boolean dispatch(MotionEvent e, Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> action)
        {
            boolean result;

            try
            {
                args.source = target;
                args.isMaster = true;
                args.isInSourceBounds = true;
                args.e = e;

                final List<IReceiveMotionEventGroup> relatedGroups;
                
                if (target instanceof IReceiveMotionEventGroup)
                {
                    final IReceiveMotionEventGroup group = (IReceiveMotionEventGroup)target;
                    final IHitTestable eventsSource = group.getEventsSource();
                    
                    point.set(e.getX(), e.getY());
                    
                    group.getPointRelativeTo(point, eventsSource);
                    
                    args.isInSourceBounds = eventsSource.isPointWithinBounds(point.x, point.y);
                    
                    relatedGroups = MotionEventManager.findRelatedGroups(MotionEventManager.this, group);
                }
                else
                {
                    relatedGroups = Collections.emptyList();
                }
                
                action.execute(target, relatedGroups);
            }
            finally
            {
                result = args.isHandled;
                
                args.clear();
            }

            return result;
        }

        @Override
        public boolean onGenericMotionEvent(MotionEvent e) 
        {
            return this.dispatch(e, genericMotionAction);
        }
    }
}
