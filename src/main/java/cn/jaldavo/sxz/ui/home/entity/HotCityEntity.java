package cn.jaldavo.sxz.ui.home.entity;

public class HotCityEntity {
    private String id;
    private String cityId;
    private String city;

    public HotCityEntity() {
    }

    public HotCityEntity(String city, String cityId) {
        this.city = city;
        this.cityId = cityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
