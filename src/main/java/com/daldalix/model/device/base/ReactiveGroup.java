/*
 * Keeps one group's parent id, image URL and member list in RxJava subjects, and writes each
 * change back into the GroupInfo record. A group is either restored from a stored GroupInfo, whose
 * description string is parsed into member URIs, or created from a live Group, whose constructor
 * first creates the record through the connection handler. Two member lists are kept: memberUris,
 * stored in the record as the joined description, and childUris, maintained by addMember and
 * removeMember; getGroupUris exposes their intersection in memberUris order. Renaming is gated on
 * the server device's offers, and close also drops the group from the repository's group order.
 */
package com.daldalix.model.device.base;

import bsc.api.modules.core.model.Group;
import bsc.api.modules.alvazo.commands.RenameGroupCommand;

import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device2.DeviceBase;
import com.daldalix.model.device3.DeviceRepositoryImpl;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reactive view of one group; parent id, image URL and member list are written back to the GroupInfo
 * whenever they change.
 */
public class ReactiveGroup extends DeviceBase implements GroupDevice
{

  /**
   * childUris is replaced by a new list without the URI. memberUris is edited in its existing list
   * and re-emitted, which also rewrites the record's description.
   */
  void removeMember(URI member)
  {
    Collection<URI> members = childUris.getValue();
    List<URI> devices = new ArrayList<>();
    devices.addAll(members);
    devices.remove(member);
    childUris.onNext(devices);

    List<URI> alexaMembers = memberUris.getValue();
    alexaMembers.remove(member);
    memberUris.onNext(alexaMembers);
  }

  /**
   * The URI enters memberUris only if absent, but it is appended to a fresh copy of childUris
   * every time.
   */
  void addMember(URI member)
  {
    List<URI> alexaMembers = memberUris.getValue();
    if(!alexaMembers.contains(member))
    {
      alexaMembers.add(member);
      memberUris.onNext(alexaMembers);
    }

    Collection<URI> members = childUris.getValue();
    List<URI> devices = new ArrayList<>();
    devices.addAll(members);
    devices.add(member);
    childUris.onNext(devices);
  }

  ///////////////////////////////////////////////
  /// Constructors and initialization
  ///////////////////////////////////////////////

  private BehaviorSubject<Integer> parentId;
  /**
   * Derived from parentId. It emits a group URI only after a parent id is set, and runs the URI
   * factory again for each subscriber.
   */
  private Observable<URI> parentUri;
  private BehaviorSubject<Collection<URI>> childUris;
  private BehaviorSubject<String> imageUrl;

  /**
   * Must run before any constructor emission. memberUris and childUris start empty so getGroupUris
   * can combine them at once.
   */
  private void initSubjects()
  {
    this.parentId = BehaviorSubject.create();
    this.parentUri = this.parentId.map(id -> getBridge().getUriFactory().buildGroupUri(id));
    this.childUris = BehaviorSubject.createDefault(new ArrayList<>());
    this.imageUrl = BehaviorSubject.create();
    this.memberUris = BehaviorSubject.createDefault(new ArrayList<>());
  }

  /**
   * Each subject writes into group, so group must be assigned before this runs. Members are stored
   * as the description string joined by CommandUtils.joinUris, which the first constructor reads
   * back with parseUris.
   */
  private void subscribeSubjects()
  {
    this.subscriptions.add(parentId.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .subscribe(id -> group.setParentId(id)));

    this.subscriptions.add(imageUrl
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .subscribe(url -> group.setImageUrl(url)));

    this.subscriptions.add(memberUris
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .subscribe(uris -> {
          String members = CommandUtils.joinUris(uris);
          group.setGroupDescription(members);
        }));
  }

  private GroupInfo group;
  private BehaviorSubject<List<URI>> memberUris;

  private int groupId;

  public ReactiveGroup(GroupInfo info)
  {
    super(info, null, null);

    initSubjects();
    this.group = info;
    this.groupId = info.getGroupId();
    // Only non-null fields are emitted, since RxJava 2 subjects reject null; a missing field
    // leaves its subject empty.
    if(info.getParentId() != null)
      parentId.onNext(info.getParentId());
    if(info.getImageUrl() != null)
      imageUrl.onNext(info.getImageUrl());
    if(info.getGroupDescription() != null)
      memberUris.onNext(CommandUtils.parseUris(info.getGroupDescription()));

    subscribeSubjects();
  }

  public ReactiveGroup(Group groupInfo, URI parentUri)
  {
    // The record is created inside the super() call, keyed by the group URI built by the client
    // registered for parentUri.
    super(ClientManager.getConnectionHandler().createGroupRecord(ClientManager.getInstance()
        .getClient(parentUri)
        .getUriFactory()
        .buildGroupUri(groupInfo.getId()).toString(), parentUri.toString
        (), groupInfo.getId(), groupInfo.getName()), groupInfo, null);


    initSubjects();
    this.groupId = groupInfo.getId();
    parentId.onNext(groupInfo.getParentID());
    // group is taken from the inherited info field; the cast requires that field to hold a
    // GroupInfo.
    this.group = (GroupInfo) this.info;
    subscribeSubjects();
  }

  /**
   * Refreshes name and info in the parent, then re-emits the parent id; the image URL and members
   * are left as they were.
   */
  public void updateFromGroup(Group groupInfo)
  {
    super.refresh(groupInfo.getName(), groupInfo, null);
    parentId.onNext(groupInfo.getParentID());
  }

  @Override
  public Completable renameTo(String name)
  {
    // Permission comes from the server device's offers, not from this group's own offers.
    if(((ServerClient) getBridge()).getServerDevice()
        .hasCommandOffer(RenameGroupCommand.class.getName()))
    {
      // The group id identifies the group in the rename command.
      RenameGroupCommand command = new RenameGroupCommand(getGroupId(), name);
      return getBridge().sendCommand(command);
    }
    else
      return Completable.error(new Exception("IReactiveGroup.setDisplayName not allowed. Check "
          + "getRenameAllowed."));
  }

  @Override
  public Observable<List<URI>> getGroupUris()
  {
    // Re-emits whenever either list changes. Example: memberUris [a, b, c] and childUris [c, a]
    // give [a, c]; a URI present in only one list is left out.
    return Observable.combineLatest(memberUris, childUris, (members, groupMembers) -> {
      List<URI> ret = new ArrayList<>();
      for(URI _u : members)
      {
        if(groupMembers.contains(_u))
          ret.add(_u);
      }
      return ret;
    });
  }

  @Override
  public int getGroupId()
  {
    return groupId;
  }

  @Override
  public void setImageUrl(String url)
  {
    imageUrl.onNext(url);
  }

  @Override
  public void setGroupUris(List<URI> memberUris)
  {
    // A null list is ignored, so the current members and the record's description stay as they
    // were.
    if(memberUris != null)
    {
      this.memberUris.onNext(memberUris);
    }
  }

  @Override
  public Observable<String> getImageUrl()
  {
    return imageUrl;
  }

  @Override
  public Observable<Boolean> getRenameAllowed()
  {
    return ((ServerClient) getBridge()).getServerDevice()
        .observeCommandOffer(RenameGroupCommand.class.getName());
  }

  @Override
  public Observable<URI> getParentUri()
  {
    return parentUri;
  }

  @Override
  public Completable close()
  {
    // Removes this group's URI from the repository's group order list in place and re-emits it,
    // then closes the parent. Nothing is emitted when the URI is absent.
    BehaviorSubject<List<URI>> groupUris = ((DeviceRepositoryImpl) getBridge().getDeviceManager()).observeGroupOrder();
    List<URI> ctr = groupUris.getValue();

    if(ctr.contains(this.getUri()))
    {
      ctr.remove(this.getUri());
      groupUris.onNext(ctr);
    }
    return super.close();
  }
}
