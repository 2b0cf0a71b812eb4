package com.drabedex.app.teacher.data.entity.response;

/** A page of a child's guardians. */
public class GetCuratorsResponse extends PagedResponse<CuratorInfo> {
}
