/*
 * One province with its cities; each city holds its districts as plain strings, and no level
 * carries an id.
 */
package com.drabedex.app.teacher.my.r2_0.bean;

import java.util.List;

/** One province of Urls2_0.CITY_INFO: its cities, each with its districts. */
public class CityAllBean {
    private String name;
    /**
     * Cities in the province, each with its own district list.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
