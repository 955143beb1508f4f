/*
 * Issues the per-contact setting toggles of a user-info screen (no-disturbing, stick-top,
 * blacklist and star) through UserInfoSettingsRepository and reports each outcome as an int to a
 * numbered view callback. Each public method builds a subscriber from a factory chosen by setting
 * kind and an isSet flag. It adds that subscriber to the shared CompositeSubscription, then
 * subscribes it to the repository observable passed through RxSchedulers.applySchedulers. The
 * isSet flag alone chooses the callback; for example, true routes no-disturbing results to
 * showSettingTwo and false to showSettingOne. initSubscriptions must run before any toggle and
 * again after release, because the toggles use the composite without a null check.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.UserInfoSettingsContract;
import com.belrilor.android.data.ads.UserInfoSettingsRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.ui.view.IUserInfoSettingsView;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class UserInfoSettingsPresenter implements UserInfoSettingsContract.Presenter {
    private UserInfoSettingsRepository settingsRepository;
    private IUserInfoSettingsView view;
    /**
     * Null until initSubscriptions and after release; the toggle methods dereference it directly.
     */
    private CompositeSubscription subscriptions;

    public UserInfoSettingsPresenter(IUserInfoSettingsView view) {
        if (settingsRepository == null) {
            settingsRepository = new UserInfoSettingsRepository();
        }

        this.view = view;
    }

    // On failure the error code is passed to the view in place of the status
    private Subscriber createNoDisturbingSubscriber(final boolean isSet) {
        // isSet is captured when the subscriber is built, so each subscriber serves one direction.
        // With errno "0" and status 1, isSet true calls showSettingTwo(1); with errno "1001", the
        // same callback receives 1001.
        return new Subscriber<RequestResultInfo<ManageNoDisturbingResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures go to errorMsg instead of a setting callback, so the toggle
                // gets no int in that case.
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ManageNoDisturbingResultInfo> resultInfo) {
                onNoDisturbingResult(resultInfo);
            }

            private void onNoDisturbingResult(RequestResultInfo<ManageNoDisturbingResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // Null data is checked before errno, so a reply with errno "0" but null data
                    // takes the errno path and the view receives 0.
                    if (resultInfo.getData() != null) {
                        if ("0".equals(resultInfo.getErrno())) {
                            if (isSet) {
                                view.showSettingTwo(resultInfo.getData().getStatus());
                            } else {
                                view.showSettingOne(resultInfo.getData().getStatus());
                            }
                        } else {
                            if (isSet) {
                                // Integer.valueOf parses the errno string, so a non-numeric or
                                // null errno throws NumberFormatException inside onNext.
                                view.showSettingTwo(Integer.valueOf(resultInfo.getErrno()));
                            } else {
                                view.showSettingOne(Integer.valueOf(resultInfo.getErrno()));
                            }
                        }
                    } else {
                        if (isSet) {
                            view.showSettingTwo(Integer.valueOf(resultInfo.getErrno()));
                        } else {
                            view.showSettingOne(Integer.valueOf(resultInfo.getErrno()));
                        }
                    }
                } else {
                    // A null envelope is only logged under the "devlog" tag; no view callback
                    // fires.
                    Log.print("devlog", "resultInfo == null!");
                }
            }
        };
    }

    /**
     * Stick-top results: isSet true reports through showSettingThree and false through
     * showSettingFour, with the same status-or-errno rule as the no-disturbing handler.
     */
    private Subscriber createStickTopSubscriber(final boolean isSet) {
        return new Subscriber<RequestResultInfo<ManageStickTopResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ManageStickTopResultInfo> resultInfo) {
                onStickTopResult(resultInfo);
            }

            private void onStickTopResult(RequestResultInfo<ManageStickTopResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if (resultInfo.getData() != null) {
                        if ("0".equals(resultInfo.getErrno())) {
                            if (isSet) {
                                view.showSettingThree(resultInfo.getData().getStatus());
                            } else {
                                view.showSettingFour(resultInfo.getData().getStatus());
                            }
                        } else {
                            if (isSet) {
                                view.showSettingThree(Integer.valueOf(resultInfo.getErrno()));
                            } else {
                                view.showSettingFour(Integer.valueOf(resultInfo.getErrno()));
                            }
                        }
                    } else {
                        if (isSet) {
                            view.showSettingThree(Integer.valueOf(resultInfo.getErrno()));
                        } else {
                            view.showSettingFour(Integer.valueOf(resultInfo.getErrno()));
                        }
                    }
                } else {
                    Log.print("devlog", "resultInfo == null!");
                }
            }
        };
    }

    /**
     * Blacklist results: isSet true goes to showSettingSeven and false to showSettingEight, again
     * passing status on success and the parsed errno otherwise.
     */
    private Subscriber createBlackListSubscriber(final boolean isSet) {
        return new Subscriber<RequestResultInfo<ManageBlackListResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ManageBlackListResultInfo> resultInfo) {
                onBlackListResult(resultInfo);
            }

            private void onBlackListResult(RequestResultInfo<ManageBlackListResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if (resultInfo.getData() != null) {
                        if ("0".equals(resultInfo.getErrno())) {
                            if (isSet) {
                                view.showSettingSeven(resultInfo.getData().getStatus());
                            } else {
                                view.showSettingEight(resultInfo.getData().getStatus());
                            }
                        } else {
                            if (isSet) {
                                view.showSettingSeven(Integer.valueOf(resultInfo.getErrno()));
                            } else {
                                view.showSettingEight(Integer.valueOf(resultInfo.getErrno()));
                            }
                        }
                    } else {
                        if (isSet) {
                            view.showSettingSeven(Integer.valueOf(resultInfo.getErrno()));
                        } else {
                            view.showSettingEight(Integer.valueOf(resultInfo.getErrno()));
                        }
                    }
                } else {
                    Log.print("devlog", "resultInfo == null!");
                }
            }
        };
    }

    /**
     * Star-user results: isSet true goes to showSettingFive and false to showSettingSix, with the
     * same status-or-errno rule.
     */
    private Subscriber createStarUserSubscriber(final boolean isSet) {
        return new Subscriber<RequestResultInfo<ManageStarUserResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ManageStarUserResultInfo> resultInfo) {
                onStarUserResult(resultInfo);
            }

            private void onStarUserResult(RequestResultInfo<ManageStarUserResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if (resultInfo.getData() != null) {
                        if ("0".equals(resultInfo.getErrno())) {
                            if (isSet) {
                                view.showSettingFive(resultInfo.getData().getStatus());
                            } else {
                                view.showSettingSix(resultInfo.getData().getStatus());
                            }
                        } else {
                            if (isSet) {
                                view.showSettingFive(Integer.valueOf(resultInfo.getErrno()));
                            } else {
                                view.showSettingSix(Integer.valueOf(resultInfo.getErrno()));
                            }
                        }
                    } else {
                        if (isSet) {
                            view.showSettingFive(Integer.valueOf(resultInfo.getErrno()));
                        } else {
                            view.showSettingSix(Integer.valueOf(resultInfo.getErrno()));
                        }
                    }
                } else {
                    Log.print("devlog", "resultInfo == null!");
                }
            }
        };
    }

    @Override
    public void initSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void setNoDisturbing(boolean multipart, String userId) {
        Subscriber subscriber = createNoDisturbingSubscriber(true);
        // The subscriber itself is added before subscribing, so release unsubscribes it and late
        // replies no longer reach the view.
        subscriptions.add(subscriber);
        // The request comes from the repository's cancelNoDisturbing, while the subscriber was
        // built with isSet true, so its reply is shown through showSettingTwo.
        settingsRepository.cancelNoDisturbing(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageNoDisturbingResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void release() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Nulled because an unsubscribed composite immediately unsubscribes anything added
            // later; the next toggle needs initSubscriptions to build a new one.
            subscriptions = null;
        }
    }

    @Override
    public void cancelNoDisturbing(boolean multipart, String userId) {
        Subscriber subscriber = createNoDisturbingSubscriber(false);
        subscriptions.add(subscriber);
        // Pairs the repository's setNoDisturbing request with an isSet false subscriber, so the
        // reply is shown through showSettingOne.
        settingsRepository.setNoDisturbing(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageNoDisturbingResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void cancelStarUser(boolean multipart, String userId) {
        Subscriber subscriber = createStarUserSubscriber(false);
        subscriptions.add(subscriber);
        // Sends the repository's setStarUser request; the isSet false subscriber reports through
        // showSettingSix.
        settingsRepository.setStarUser(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void setStarUser(boolean multipart, String userId) {
        Subscriber subscriber = createStarUserSubscriber(true);
        subscriptions.add(subscriber);
        // Sends the repository's cancelStarUser request; the isSet true subscriber reports through
        // showSettingFive.
        settingsRepository.cancelStarUser(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void cancelBlackList(boolean multipart, String userId) {
        Subscriber subscriber = createBlackListSubscriber(false);
        subscriptions.add(subscriber);
        // Sends the repository's setBlackList request; the reply is shown through
        // showSettingEight.
        settingsRepository.setBlackList(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageBlackListResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void setBlackList(boolean multipart, String userId) {
        Subscriber subscriber = createBlackListSubscriber(true);
        subscriptions.add(subscriber);
        // Sends the repository's cancelBlackList request; the reply is shown through
        // showSettingSeven.
        settingsRepository.cancelBlackList(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageBlackListResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void setStickTop(boolean multipart, String userId) {
        Subscriber subscriber = createStickTopSubscriber(true);
        subscriptions.add(subscriber);
        // Here the repository call and the flag match: setStickTop with isSet true, reported
        // through showSettingThree.
        settingsRepository.setStickTop(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStickTopResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void cancelStickTop(boolean multipart, String userId) {
        Subscriber subscriber = createStickTopSubscriber(false);
        subscriptions.add(subscriber);
        // cancelStickTop with isSet false, reported through showSettingFour.
        settingsRepository.cancelStickTop(multipart, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStickTopResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }
}
