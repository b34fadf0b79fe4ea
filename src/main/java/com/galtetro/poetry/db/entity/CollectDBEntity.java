package com.galtetro.poetry.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CollectDBEntity {
    @Id(autoincrement = true)
    private Long id;
    /** SourceType.value() */
    private int type;
    private String resourceId;
    private long lastTime;
    /** 实体的 JSON */
    private String info;

    @Generated(hash = -1661403667)
    public CollectDBEntity(Long id, int type, String resourceId, long lastTime, String info) {
        this.id = id;
        this.type = type;
        this.resourceId = resourceId;
        this.lastTime = lastTime;
        this.info = info;
    }

    @Generated(hash = -1815042395)
    public CollectDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
